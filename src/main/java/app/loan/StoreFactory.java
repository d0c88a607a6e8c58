package app.loan;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreFactory extends Lambda implements Function0 {
    public static final StoreFactory INSTANCE = new StoreFactory(0);
    public static final StoreFactory INSTANCE_1 = new StoreFactory(1);
    public static final StoreFactory INSTANCE_2 = new StoreFactory(2);
    // Tells the shared instances apart; every one of them creates a fresh object.
    public final int variant;

    public StoreFactory(int i) {
        super(0);
        this.variant = i;
    }

    /**
     * Every variant builds a new MutableLiveData on each call, so no caller ever receives an instance shared
     * with another.
     */
    public final MutableLiveData create() {
        switch (this.variant) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Delegates to create() for every variant, so each invoke() returns a fresh object.
     */
    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                return create();
            case 1:
                return create();
            default:
                return create();
        }
    }
}
