// Stand-in for Firestore's ServerTimestamps and Assert helpers.
package support;

import proto.ProtoValue;

public final class ValueSupport {
    /** A server timestamp value holds [local write time, previous value]. */
    public static ProtoValue.Timestamp localWriteTime(ProtoValue value) {
        return (ProtoValue.Timestamp) ((Object[]) value.value)[0];
    }

    public static ProtoValue previousValue(ProtoValue value) {
        return (ProtoValue) ((Object[]) value.value)[1];
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) throw new AssertionError(String.format(format, args));
    }

    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
