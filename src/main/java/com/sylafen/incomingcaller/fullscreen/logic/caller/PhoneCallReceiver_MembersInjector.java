/*
 * Sets the SpecialAlerts, Contacts and AnswerCall fields of a PhoneCallReceiver from three
 * Providers stored at construction. injectMembers takes one value from each provider and writes it
 * through a public static setter. CallReceiver_MembersInjector calls these same setters for its
 * subclass instances, so renaming or removing a setter here breaks that injector too.
 */
package com.sylafen.incomingcaller.fullscreen.logic.caller;

import com.sylafen.incomingcaller.fullscreen.logic.AnswerCall;
import com.sylafen.incomingcaller.fullscreen.logic.Contacts;
import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCallReceiver_MembersInjector implements MembersInjector<PhoneCallReceiver> {
  private final Provider<SpecialAlerts> mSpecialAlertsProvider;

  private final Provider<Contacts> mContactsProvider;

  private final Provider<AnswerCall> mAnswerCallProvider;

  public PhoneCallReceiver_MembersInjector(
      Provider<SpecialAlerts> mSpecialAlertsProvider,
      Provider<Contacts> mContactsProvider,
      Provider<AnswerCall> mAnswerCallProvider) {
    this.mSpecialAlertsProvider = mSpecialAlertsProvider;
    this.mContactsProvider = mContactsProvider;
    this.mAnswerCallProvider = mAnswerCallProvider;
  }

  public static MembersInjector<PhoneCallReceiver> create(
      Provider<SpecialAlerts> mSpecialAlertsProvider,
      Provider<Contacts> mContactsProvider,
      Provider<AnswerCall> mAnswerCallProvider) {
    return new PhoneCallReceiver_MembersInjector(
        mSpecialAlertsProvider, mContactsProvider, mAnswerCallProvider);
  }

  /**
   * Fields are written in a fixed order: alerts, then contacts, then answer call. If a provider
   * throws, the sequence stops there and the fields after it keep their previous values.
   */
  @Override
  public final void injectMembers(PhoneCallReceiver instance) {
    injectMSpecialAlerts(instance, mSpecialAlertsProvider.get());
    injectMContacts(instance, mContactsProvider.get());
    injectMAnswerCall(instance, mAnswerCallProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument is stored as is. The field must
   * stay visible to this package for the assignment to compile.
   */
  public static void injectMSpecialAlerts(
      PhoneCallReceiver instance, SpecialAlerts mSpecialAlerts) {
    instance.mSpecialAlerts = mSpecialAlerts;
  }

  public static void injectMContacts(PhoneCallReceiver instance, Contacts mContacts) {
    instance.mContacts = mContacts;
  }

  public static void injectMAnswerCall(PhoneCallReceiver instance, AnswerCall mAnswerCall) {
    instance.mAnswerCall = mAnswerCall;
  }
}
