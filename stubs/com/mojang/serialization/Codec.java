// Stand-in for DataFixerUpper's Codec: only the STRING constant is named; nothing is saved to disk here.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {};
}
