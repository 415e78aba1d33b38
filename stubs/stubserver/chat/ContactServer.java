/*
 * Stand-in contact and account-binding part of the stand-in chat server (not the real one).
 *   65 ContactUpdateRequest  the user's phone-book (or Facebook) contacts of that provider: added
 *                            ones kept, removed ones dropped; the user's contact version goes one
 *                            up, and 65 ContactUpdateResponse answers with it, the request id, and
 *                            the known users among the contacts added: the user's buddies as
 *                            existing_buddies, the others as buddy_requests (to recommend).
 *   68 RequestContactList    answered with 68 ContactListResponse: every known user among the
 *                            user's contacts of the provider, with the current contact version.
 *   64 BindRequest           the account of the provider is bound to the user (force_delete takes
 *                            it from another user who held it); answered with 64 BindResponse
 *                            and 32 ErrorInfo type 10, or, when another user holds it, with 32
 *                            type 19 only.
 *   66 RequestBoundAccounts  answered with 66 BoundedAccountsResponse: the user's bound accounts.
 *   67 UnBindRequest         the binding of the provider is dropped; answered with 67.
 * A user is known under a "mobile" account by its login account or a bound mobile account, under
 * another provider by a bound account. All of it lives in memory.
 */
package stubserver.chat;

import AccountBinding.BindRequest;
import AccountBinding.BindResponse$Builder;
import AccountBinding.BoundAccount;
import AccountBinding.BoundAccount$Builder;
import AccountBinding.BoundedAccountsResponse$Builder;
import AccountBinding.Buddy;
import AccountBinding.Buddy$Builder;
import AccountBinding.Contact;
import AccountBinding.ContactListResponse$Builder;
import AccountBinding.ContactUpdateRequest;
import AccountBinding.ContactUpdateResponse$Builder;
import AccountBinding.RequestBoundAccounts;
import AccountBinding.RequestContactList;
import AccountBinding.UnBindRequest;
import AccountBinding.UnBindResponse$Builder;
import Auth.S2C.ErrorInfo$Builder;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContactServer {
    static final int BIND = 64;
    static final int UPDATE = 65;
    static final int BOUND_ACCOUNTS = 66;
    static final int UNBIND = 67;
    static final int LIST = 68;
    /** result codes of a bind, sent as 32 ErrorInfo: bound, or held by another user */
    static final int BOUND = 10;
    static final int LINKED_TO_OTHERS = 19;

    private final ChatServer server;
    private final Wire wire = new Wire();
    /** contacts by user id, then by provider */
    private final Map<Integer, Map<String, Set<String>>> contacts = new HashMap<Integer, Map<String, Set<String>>>();
    private final Map<Integer, Integer> versions = new HashMap<Integer, Integer>();
    /** bound accounts by user id, then by provider */
    private final Map<Integer, Map<String, BoundAccount>> bindings = new HashMap<Integer, Map<String, BoundAccount>>();

    ContactServer(ChatServer server) {
        this.server = server;
    }

    void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
        int userId = session.user.userId;
        switch (command) {
            case UPDATE: {
                ContactUpdateRequest request = wire.parseFrom(body, ContactUpdateRequest.class);
                List<Buddy> found;
                List<Buddy> buddies = new ArrayList<Buddy>();
                int version;
                synchronized (server) {
                    Set<String> kept = contactsOf(userId, request.provider);
                    for (Contact c : listOf(request.removed_contacts)) {
                        kept.remove(c.account);
                    }
                    List<String> added = new ArrayList<String>();
                    for (Contact c : listOf(request.added_contacts)) {
                        kept.add(c.account);
                        added.add(c.account);
                    }
                    found = knownUsers(userId, added, request.provider);
                    for (Buddy buddy : new ArrayList<Buddy>(found)) {
                        if (server.buddies.areBuddies(userId, buddy.userId)) {
                            found.remove(buddy);
                            buddies.add(buddy);
                        }
                    }
                    version = versionOf(userId) + 1;
                    versions.put(userId, version);
                }
                session.send(UPDATE, new ContactUpdateResponse$Builder().version(version).request_id(request.request_id)
                        .existing_buddies(buddies).buddy_requests(found).build());
                break;
            }
            case LIST: {
                RequestContactList request = wire.parseFrom(body, RequestContactList.class);
                String provider = request.provider == null ? "mobile" : request.provider;
                List<Buddy> found;
                int version;
                synchronized (server) {
                    found = knownUsers(userId, contactsOf(userId, provider), provider);
                    version = versionOf(userId);
                }
                session.send(LIST, new ContactListResponse$Builder().version(version).provider(provider).contacts(found).build());
                break;
            }
            case BIND: {
                BindRequest request = wire.parseFrom(body, BindRequest.class);
                BoundAccount account = request.account;
                boolean taken = false;
                synchronized (server) {
                    for (ChatServer.User user : server.allUsers()) {
                        if (user.userId != userId && heldBy(user, account.provider, account.account)) {
                            if (Boolean.TRUE.equals(request.force_delete)) {
                                bindingsOf(user.userId).remove(account.provider);
                            } else {
                                taken = true;
                            }
                        }
                    }
                    if (!taken) {
                        bindingsOf(userId).put(account.provider, account);
                    }
                }
                if (taken) {
                    session.send(32, new ErrorInfo$Builder().Type(LINKED_TO_OTHERS).RequestId(request.request_id).build());
                } else {
                    session.send(BIND, new BindResponse$Builder().account(account).request_id(request.request_id).build());
                    session.send(32, new ErrorInfo$Builder().Type(BOUND).RequestId(request.request_id).build());
                }
                break;
            }
            case BOUND_ACCOUNTS: {
                wire.parseFrom(body, RequestBoundAccounts.class);
                List<BoundAccount> accounts;
                synchronized (server) {
                    accounts = new ArrayList<BoundAccount>(bindingsOf(userId).values());
                }
                session.send(BOUND_ACCOUNTS, new BoundedAccountsResponse$Builder().accounts(accounts).build());
                break;
            }
            case UNBIND: {
                UnBindRequest request = wire.parseFrom(body, UnBindRequest.class);
                synchronized (server) {
                    bindingsOf(userId).remove(request.account.provider);
                }
                session.send(UNBIND, new UnBindResponse$Builder().request_id(request.request_id).build());
                break;
            }
            default:
                break;
        }
    }

    /** The account of the provider is bound to the user, as a bind the user sent would. */
    void bind(int userId, String provider, String account) {
        synchronized (server) {
            bindingsOf(userId).put(provider, new BoundAccount$Builder().provider(provider).account(account).build());
        }
    }

    private static List<Contact> listOf(List<Contact> contacts) {
        return contacts == null ? new ArrayList<Contact>() : contacts;
    }

    private Set<String> contactsOf(int userId, String provider) {
        Map<String, Set<String>> byProvider = contacts.get(userId);
        if (byProvider == null) {
            byProvider = new HashMap<String, Set<String>>();
            contacts.put(userId, byProvider);
        }
        Set<String> set = byProvider.get(provider);
        if (set == null) {
            set = new LinkedHashSet<String>();
            byProvider.put(provider, set);
        }
        return set;
    }

    private Map<String, BoundAccount> bindingsOf(int userId) {
        Map<String, BoundAccount> map = bindings.get(userId);
        if (map == null) {
            map = new HashMap<String, BoundAccount>();
            bindings.put(userId, map);
        }
        return map;
    }

    private int versionOf(int userId) {
        Integer version = versions.get(userId);
        return version == null ? 0 : version;
    }

    /** Whether the user is known under the account of the provider. */
    private boolean heldBy(ChatServer.User user, String provider, String account) {
        BoundAccount bound = bindingsOf(user.userId).get(provider);
        return (bound != null && account.equals(bound.account)) || ("mobile".equals(provider) && account.equals(user.account));
    }

    /** The users other than userId known under one of the accounts. */
    private List<Buddy> knownUsers(int userId, Iterable<String> accounts, String provider) {
        List<Buddy> found = new ArrayList<Buddy>();
        for (String account : accounts) {
            for (ChatServer.User user : server.allUsers()) {
                if (user.userId != userId && heldBy(user, provider, account)) {
                    found.add(new Buddy$Builder().userId(user.userId).account(account).provider(provider).build());
                    break;
                }
            }
        }
        return found;
    }
}
