/*
 * Carries one deferred call to a TunnelSession. A caller sets state and the argument fields that
 * state needs, and dispatch then runs the matching session method while holding the session's lock
 * and wakes the threads waiting on it. State 2 sends text, 3 calls onCertCheck, 4, 5 and 8 pass
 * the stored error on, 7 fires an event, and 6 settles the outcome of a socket operation.
 */
package app.format;

import errors.CodedException;

public class CallbackTask
{
    public TunnelSession owner;
    public int state;
    public String firstText;
    public String secondText;
    public String thirdText;
    public Object lock;
    public boolean[] flags;
    public CodedException error;
    public Object token;
    public Object result;
    public String message;
    public byte[] data;

    public CallbackTask(TunnelSession owner)
    {
        this.owner = owner;
        // Shares the owner's lock object, so dispatch is serialized with other code that
        // synchronizes on it, and notifyAll reaches threads waiting there.
        this.lock = owner.lock;
    }

    public void dispatch()
    {
        synchronized(this.lock)
        {
            int activeState = this.state;
            // Clearing the state before running makes the task one-shot: a second dispatch without
            // a new state falls into the default case and only notifies.
            this.state = 0;

            switch(activeState)
            {
                case 2:
                    this.owner.sendText(this.thirdText);
                    break;
                case 3:
                    this.owner.onCertCheck(this.data, this.firstText, this.secondText, this.thirdText, this.flags);
                    break;
                case 4:
                    this.owner.setErrorState(this.error);
                    break;
                case 7:
                    this.owner.fireEvent(this.message, this.error);
                    break;
                case 5:
                    this.owner.finishWithError(this.error);
                    break;
                case 6:
                    TunnelSession owner = this.owner;
                    CodedException error = this.error;
                    Object token = this.token;
                    Object result = this.result;

                    // ignore results for a connection that is no longer current
                    if(owner.connection.paused != token)
                    {
                        break;
                    }

                    // Either branch sends owner.pendingError with its event; a failure goes to
                    // recordError first.
                    if(error != null)
                    {
                        owner.recordError(error);
                        owner.fireEvent(TripleFormatter2.joinInts(4508, 22, 58), owner.pendingError);
                    }
                    else
                    {
                        owner.fireEvent(TripleFormatter2.joinInts(4530, 23, 108), owner.pendingError);
                    }

                    // Runs on both outcomes, with error null on success.
                    owner.closeSocketIfCurrent(error, token, result, true);
                    break;
                case 8:
                    this.owner.onDisconnected(this.error);
                    break;
                default:
                    break;
            }

            // Runs after every case, including the break for a stale token, so waiters wake even
            // when nothing was delivered.
            this.lock.notifyAll();
        }
    }
}
