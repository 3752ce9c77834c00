/*
 * Immutable key pairing an int with a non-null DropdownController; two keys are equal only when
 * both parts match, and the hash mixes both parts so equal keys hash alike.
 */
package androidx.camera.lifecycle;

import cameraimpl.DropdownController;

public final class a_2 {
    public final DropdownController b;
    public final int a;

    public a_2(int lifecycleOwnerHash, DropdownController cameraIdentifier) {
        this.a = lifecycleOwnerHash;
        // Rejecting null here lets equals and hashCode use b without a check.
        if (cameraIdentifier == null) {
            throw new NullPointerException("Null cameraIdentifier");
        }
        this.b = cameraIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            if (this.a == other.a && this.b.equals(other.b)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The int is folded with the constant before b's hash is XORed in, so keys sharing b but
        // differing in a usually hash apart.
        return this.b.hashCode() ^ ((this.a ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.a + ", cameraIdentifier=" + this.b + "}";
    }
}
