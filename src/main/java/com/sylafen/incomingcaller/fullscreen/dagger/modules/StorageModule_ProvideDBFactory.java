/*
 * Supplies the ContactsDB to Dagger. get() pulls a Context from contextProvider and passes it with
 * the held StorageModule to provideDB, and it refuses a null result.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;

import com.sylafen.incomingcaller.fullscreen.db.ContactsDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideDBFactory implements Factory<ContactsDB> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideDBFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reaches provideDB again and this factory keeps no instance, so whether one database
   * object is shared depends on the module or on scoping outside this class.
   */
  @Override
  public ContactsDB get() {
    return proxyProvideDB(module, contextProvider.get());
  }

  public static StorageModule_ProvideDBFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideDBFactory(module, contextProvider);
  }

  public static ContactsDB proxyProvideDB(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDB(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
