/*
 * Supplies either the fragment or its arguments to code that takes a no-argument Kotlin function,
 * choosing by the kind given at construction.
 */
package app.ui.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producers of a fragment, told apart by kind: kind 4 gives the fragment itself (the
 * owner of a fragment-scoped view model); the other kinds give its navigation arguments.
 */
public final class FragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentProducer(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            // Kind 4 returns before the arguments are read, so it works for a fragment with no
            // arguments.
            return fragment;
        }
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            // Every other kind fails fast when the fragment was shown without arguments, rather
            // than returning null.
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
