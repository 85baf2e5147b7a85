/*
 * Exercises the storage channels end to end through a fresh DartSide for each test. Upload and
 * download requests go in as positional argument lists, and the first element of each reply is a
 * task id. The test then polls the API's task map for that task's state and reads the files
 * written under the activity's files directory. Pause, resume and cancel take the task id, and
 * errors come back as a list of exception class name, message and details.
 */
package cos.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zhaoxiyunlan.appshuqianzi.DartSide;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CosChannelTest {
    private final DartSide dart = new DartSide();
    private final CosApi api = dart.activity.getCosApi();
    private final File files = dart.activity.getFilesDir();

    private String upload(byte[] data, long partSize) {
        // Positions matter: bucket second, object path third, content type fifth, data sixth,
        // metadata map eleventh and part size thirteenth.
        List<Object> args = new ArrayList<>(Arrays.asList("key", "bucket", "dir/a.bin", "tag", "text/plain",
                data, null, null, null, null, Map.of("owner", "me"), null, partSize, null, null, null, null));
        return (String) ((List<?>) dart.send("cos.upload", args)).get(0);
    }

    private List<?> control(String channel, String taskId) {
        return (List<?>) dart.send(channel, new ArrayList<>(Arrays.asList(taskId, "key")));
    }

    /**
     * Polls every 10 ms for up to 1000 rounds, about 10 seconds, and returns whatever state the
     * task then has; an unknown id makes get return null and this throw.
     */
    private ChannelEnum await(String taskId, ChannelEnum... ends) throws InterruptedException {
        for (int i = 0; i < 1000 && !Arrays.asList(ends).contains(api.getTasks().get(taskId).getState()); i++) {
            Thread.sleep(10);
        }
        return api.getTasks().get(taskId).getState();
    }

    @Test
    public void uploadWritesTheObjectAndItsMetadata() throws Exception {
        // A part size of 2 splits the 5 bytes into parts of 2, 2 and 1.
        String id = upload("hello".getBytes(), 2);
        assertEquals(ChannelEnum.COMPLETE, await(id, ChannelEnum.COMPLETE, ChannelEnum.FAILED));
        assertEquals("hello", new String(Files.readAllBytes(new File(files, "bucket/dir/a.bin").toPath())));
        String metadata = new String(Files.readAllBytes(new File(files, "bucket/dir/a.bin.metadata").toPath()));
        // The metadata map's owner entry is written with the x-cos-meta- prefix.
        assertTrue(metadata.contains("x-cos-meta-owner=me") && metadata.contains("Content-Type=text/plain"));
    }

    @Test
    public void downloadCopiesTheObjectAndFailsOnAMissingOne() throws Exception {
        await(upload("bytes".getBytes(), 64), ChannelEnum.COMPLETE);
        File saved = new File(files, "saved.bin");
        List<Object> args = new ArrayList<>(Arrays.asList("key", "bucket", "dir/a.bin", null, saved.getPath(),
                null, null, null, null, null, null, null, null));
        String id = (String) ((List<?>) dart.send("cos.download", args)).get(0);
        assertEquals(ChannelEnum.COMPLETE, await(id, ChannelEnum.COMPLETE, ChannelEnum.FAILED));
        assertArrayEquals("bytes".getBytes(), Files.readAllBytes(saved.toPath()));

        // Reuses the same list with only the object path swapped, which needs the mutable
        // ArrayList copy.
        args.set(2, "missing");
        String missing = (String) ((List<?>) dart.send("cos.download", args)).get(0);
        assertEquals(ChannelEnum.FAILED, await(missing, ChannelEnum.COMPLETE, ChannelEnum.FAILED));
    }

    @Test
    public void pauseResumeAndCancelATask() throws Exception {
        // 1 << 18 is 262,144 bytes at one byte per part, far too many to finish before the pause
        // arrives.
        String id = upload(new byte[1 << 18], 1);
        // A void success reply is a one-element list holding null.
        assertEquals(Collections.singletonList(null), control("cos.pause", id));
        assertEquals(ChannelEnum.PAUSED, api.getTasks().get(id).getState());
        assertEquals(Collections.singletonList(null), control("cos.resume", id));
        assertEquals(ChannelEnum.COMPLETE, await(id, ChannelEnum.COMPLETE));

        String other = upload(new byte[1 << 18], 1);
        control("cos.pause", other);
        assertEquals(Collections.singletonList(null), control("cos.cancel", other));
        assertEquals(ChannelEnum.CANCELED, api.getTasks().get(other).getState());
    }

    @Test
    public void badMessagesReplyWithTheErrorEnvelope() {
        List<?> nullBucket = (List<?>) dart.send("cos.upload", new ArrayList<>(Arrays.asList("key", null, "a")));
        // The null bucket comes back as an envelope naming bucketArg rather than as a thrown
        // exception.
        assertEquals(Arrays.asList("NullPointerException", "bucketArg unexpectedly null."), nullBucket.subList(0, 2));
        List<?> unknown = control("cos.pause", "no-such-task");
        assertEquals(Arrays.asList("IllegalArgumentException", "Unknown task: no-such-task"), unknown.subList(0, 2));
        // The third element is the details text, with a null cause for this error.
        assertTrue(((String) unknown.get(2)).startsWith("Cause: null, Stacktrace: "));
        List<?> nullMessage = (List<?>) dart.send("cos.cancel", null);
        assertEquals("AssertionError", nullMessage.get(0));
    }

    @Test
    public void replyClassesPutTheResultFirstOrSendTheError() {
        List<Object> sent = new ArrayList<>();
        // The result is inserted at index 0, ahead of what the list already held, so id precedes
        // rest; this needs a mutable list.
        new StringSuccessReply(new ArrayList<>(Collections.singletonList("rest")), sent::add).success("id");
        new EnumSuccessReply(new ArrayList<>(), sent::add).success(ChannelEnum.PAUSED);
        new VoidSuccessReply(new ArrayList<>(), sent::add).success(null);
        // error sends the envelope in place of a result.
        new MapSuccessReply(new ArrayList<>(), sent::add).error(new IllegalStateException("down"));
        assertEquals(Arrays.asList("id", "rest"), sent.get(0));
        assertEquals(Collections.singletonList(ChannelEnum.PAUSED), sent.get(1));
        assertEquals(Collections.singletonList(null), sent.get(2));
        assertEquals(Arrays.asList("IllegalStateException", "down"), ((List<?>) sent.get(3)).subList(0, 2));
    }
}
