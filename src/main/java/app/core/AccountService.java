/*
 * Contract for account access: reading sync time, name, auth token, email and user id, fetching or
 * listing accounts by type, saving state into a Bundle, removing or selecting accounts, and
 * sending change notifications and events.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AccountService {
    long getLastSyncTime();
    String getAccountName();
    String getAuthToken();
    Map fetchAccountInfo(String type, String tokenType, boolean createIfMissing);
    void saveState(Bundle state);
    void removeAccount(String accountName);
    int getErrorCode(String key);
    String getEmail();
    void setSelectedAccount(String accountName);
    String getUserId();
    List listAccounts(String type, String feature);
    void notifyChanged(String authority, String accountName, Bundle extras);
    void sendEvent(String type, String event, Bundle params);
}
