package app.loans.list;

import app.support.AdapterCallback;

public final class AdapterTypeHolder extends AdapterCallback {
    public final int adapterType;

    public AdapterTypeHolder(int type) {
        super();
        // Keeps the type number (0 or 1) passed by ItemAdapter.
        adapterType = type;
    }
}
