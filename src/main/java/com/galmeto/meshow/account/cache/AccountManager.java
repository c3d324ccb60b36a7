/*
 * Wraps an AccountDbHelper in a single shared instance that is created on first use. The account
 * methods pass their arguments straight to the helper to delete, update, save or load account
 * records.
 */
package com.galmeto.meshow.account.cache;

import java.util.ArrayList;

import com.galmeto.meshow.account.AccountDbHelper;

public class AccountManager
{
	AccountDbHelper delegate;
	static AccountManager instance;

	public void removeAccount(long id) {
		delegate.deleteAccount(id);
	}

	public void addAccount(long userId, String username, int type) {
		delegate.updateAccountInfo(userId, username, type);
	}

	public static AccountManager getInstance()
	{
		// The instance is built through the nested factory on the first call, and every later call
		// returns that same object.
		if (instance == null) {
			instance = AccountManagerFactory.create();
		}
		return instance;
	}

	private AccountManager() {
		delegate = new AccountDbHelper();
	}

	public void addAccountEntry(AccountDbHelper.AccountRecord accountRecord)
	{
		delegate.saveAccount(accountRecord);
	}

	public ArrayList<AccountDbHelper.AccountRecord> getAccounts()
	{
		return delegate.loadAccounts();
	}

	static class AccountManagerFactory {
		static AccountManager create() {
			return new AccountManager();
		}
	}
}
