/*
 * Runs on the session thread and passes its stored account, task state and request to the owner's
 * launchSession, but only while the task's generation still matches the owner's call count.
 */
package com.google.android.libraries.navigation.internal.navlog;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.session4.SessionRequest;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

/**
 * A {@link Runnable} that launches a session for an account if its task is still the current one.
 */
public final class AccountTaskRunnable implements Runnable {
  public AccountTaskRunnable(NavigationSessionStarter owner, TaskState state,
      Account account, SessionRequest request){
    this.owner=owner;
    this.state=state;
    this.account= account;
    this.request=request;
  }
  public final NavigationSessionStarter owner;

  public final TaskState state;

  public final Account account;

  public final SessionRequest request;

  @Override
  public final void run(){
    ThreadChecker.SESSION_THREAD.verifyCurrentThread();
    // Any difference means the owner's call count has changed since this task was created, so the
    // task is stale and returns without launching.
    if(state.generation!= owner.callCount){
      owner.hashCode();
      return;
    }
    SessionRequest request=this.request;
    owner.launchSession(account,state, request);
  }
}
