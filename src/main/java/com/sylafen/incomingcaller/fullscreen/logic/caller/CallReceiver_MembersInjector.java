/*
 * Fills the SpecialAlerts, Contacts and AnswerCall fields of a CallReceiver. It takes one value
 * from each of three Providers and passes it to the static setters in
 * PhoneCallReceiver_MembersInjector. Those setters accept CallReceiver because it is a
 * PhoneCallReceiver, and the fields they write are declared on that type. The constructor and
 * create only store the providers, and nothing is fetched until injectMembers runs.
 */
package com.sylafen.incomingcaller.fullscreen.logic.caller;

import com.sylafen.incomingcaller.fullscreen.logic.AnswerCall;
import com.sylafen.incomingcaller.fullscreen.logic.Contacts;
import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallReceiver_MembersInjector implements MembersInjector<CallReceiver> {
  private final Provider<SpecialAlerts> mSpecialAlertsProvider;

  private final Provider<Contacts> mContactsProvider;

  private final Provider<AnswerCall> mAnswerCallProvider;

  public CallReceiver_MembersInjector(
      Provider<SpecialAlerts> mSpecialAlertsProvider,
      Provider<Contacts> mContactsProvider,
      Provider<AnswerCall> mAnswerCallProvider) {
    this.mSpecialAlertsProvider = mSpecialAlertsProvider;
    this.mContactsProvider = mContactsProvider;
    this.mAnswerCallProvider = mAnswerCallProvider;
  }

  public static MembersInjector<CallReceiver> create(
      Provider<SpecialAlerts> mSpecialAlertsProvider,
      Provider<Contacts> mContactsProvider,
      Provider<AnswerCall> mAnswerCallProvider) {
    return new CallReceiver_MembersInjector(
        mSpecialAlertsProvider, mContactsProvider, mAnswerCallProvider);
  }

  /**
   * Every call asks each provider again, so injecting twice may assign different objects unless
   * the providers return a shared one. A null instance throws NullPointerException inside the
   * first setter, before any field is written.
   */
  @Override
  public final void injectMembers(CallReceiver instance) {
    PhoneCallReceiver_MembersInjector.injectMSpecialAlerts(instance, mSpecialAlertsProvider.get());
    PhoneCallReceiver_MembersInjector.injectMContacts(instance, mContactsProvider.get());
    PhoneCallReceiver_MembersInjector.injectMAnswerCall(instance, mAnswerCallProvider.get());
  }
}
