package app.format;

/** Only picks a scheme constructor. */
public final class MessageFormatter {
}
