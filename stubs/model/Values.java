// Stand-in for Firestore's Values.typeOrder.
package model;

public final class Values {
    public static int typeOrder(proto.ProtoValue value) {
        return value.typeOrder;
    }
}
