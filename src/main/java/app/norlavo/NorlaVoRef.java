package app.norlavo;

/** Simple reference wrapper for passing the NorlaVo instance along. */
public final class NorlaVoRef {
    /**
     * Final, so the wrapped instance cannot be replaced after construction.
     */
    public final com.amplitude.android.sessionreplay.a_2 norlaVo;

    public NorlaVoRef(com.amplitude.android.sessionreplay.a_2 norlaVo) {
        this.norlaVo = norlaVo;
    }
}
