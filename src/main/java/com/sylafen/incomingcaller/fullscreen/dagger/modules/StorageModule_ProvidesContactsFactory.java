/*
 * Supplies Contacts to Dagger from a Context and a ContactsDB. get() fetches the Context first,
 * then the ContactsDB, and passes both with the held StorageModule to providesContacts. Because
 * get() also calls contactsDBProvider.get(), building Contacts first obtains a ContactsDB through
 * that provider.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;

import com.sylafen.incomingcaller.fullscreen.db.ContactsDB;
import com.sylafen.incomingcaller.fullscreen.logic.Contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesContactsFactory implements Factory<Contacts> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ContactsDB> contactsDBProvider;

  public StorageModule_ProvidesContactsFactory(StorageModule module,
      Provider<Context> contextProvider, Provider<ContactsDB> contactsDBProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contactsDBProvider = contactsDBProvider;
  }

  @Override
  public Contacts get() {
    return proxyProvidesContacts(module, contextProvider.get(), contactsDBProvider.get());
  }

  public static StorageModule_ProvidesContactsFactory create(StorageModule module,
      Provider<Context> contextProvider, Provider<ContactsDB> contactsDBProvider) {
    return new StorageModule_ProvidesContactsFactory(module, contextProvider, contactsDBProvider);
  }

  /**
   * A null result from providesContacts throws NullPointerException with the message below.
   * Otherwise the Contacts object is returned unchanged.
   */
  public static Contacts proxyProvidesContacts(StorageModule instance, Context context,
      ContactsDB contactsDB) {
    return Preconditions.checkNotNull(instance.providesContacts(context, contactsDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
