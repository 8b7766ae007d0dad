package app.presenter;

public final class ThrowableLogger<T> implements WJU.VMB_2<Throwable> {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger<>();

    /**
     * Logs only e.toString(); a null e throws NullPointerException here.
     */
    @Override
    public final void accept(Throwable e) {
        GXZ.MRR.e(e.toString());
    }

}
