// Stand-in for Architectury API's event result.
package dev.architectury.event;

/**
 * Holds no true or false value, unlike Architectury's.
 */
public record EventResult(boolean interruptsFurtherEvaluation) {
    public static EventResult pass() {
        return new EventResult(false);
    }

    public static EventResult interruptTrue() {
        return new EventResult(true);
    }
}
