/*
 * Mutable holder for one int and one boolean, defaulting to 0 and false.
 */
package edns.options;

public final class OptionState {
    public int value;
    public boolean flag;
}
