package app.protocol;

/** Only picks a scheme constructor. */
public final class EnvelopeScheme {
}
