// Stand-in for DataFixerUpper's App: a type F applied to A, linking a record builder's fields to its record type.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
