package com.belvibex.verticals.base.utils.data;

import java.io.Serializable;

/**
 * A pair of two values that can be put into a Bundle or an Intent as a Serializable.
 */
public class SerializablePair<F, S> implements Serializable {

    public final F first;
    public final S second;

    public SerializablePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SerializablePair)) {
            return false;
        }
        SerializablePair<?, ?> other = (SerializablePair<?, ?>) o;
        return (first == null ? other.first == null : first.equals(other.first))
                && (second == null ? other.second == null : second.equals(other.second));
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }
}
