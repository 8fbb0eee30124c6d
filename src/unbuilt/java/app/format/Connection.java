/*
 * Sets up a filter whose active stage is a nested plain frame, with that frame's own active part
 * disabled.
 */
package app.format;

public class Connection extends AdaptiveFilter {
    public PlainFrameA state2;
    public Connection() {
        PlainFrameA state2=this.state2=new PlainFrameA();
        state_a.algorithm=AlgConstants.CONNECTION_ALGORITHM;
        active=state2;
        state2.active.enabled=false;
        state2.state_a.algorithm=AlgConstants.PLAIN_ALGORITHM;
    }
}
