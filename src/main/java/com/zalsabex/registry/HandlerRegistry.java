/*
 * Creates one instance of each network response handler and registers it with the
 * NetworkDispatcher singleton. Most calls cast to CommandHandler, which fixes at compile time
 * which register overload is used. A few pass the object uncast, so the overload follows that
 * object's declared type. Three objects are registered twice, once as a CommandHandler and once as
 * a TimeoutListener. The method keeps no state of its own, and each call builds and registers a
 * fresh set of instances.
 */
package com.zalsabex.registry;

import com.zalsabex.accountbind.AccountBindResponseHandler;
import com.zalsabex.accountbind.BlackListResponseHandler;
import com.zalsabex.accountbind.BoundedAccountsResponseHandler;
import com.zalsabex.accountbind.ContactListResponseHandler;
import com.zalsabex.accountbind.ContactUpdateResponseHandler;
import com.zalsabex.accountbind.UnBindResponseHandler;
import com.zalsabex.account.ChangePasswordProcessor;
import com.zalsabex.account.DeleteAccountProcessor;
import com.zalsabex.account.MyLikesProcessor;
import com.zalsabex.account.RequestUserInfoErrorProcessor;
import com.zalsabex.account.RequestUserInfoListProcessor;
import com.zalsabex.account.RequestUserInfoProcessor;
import com.zalsabex.account.MyInfoChangedProcessor;
import com.zalsabex.account.UserNotificationInfoProcessor;
import com.zalsabex.account.UserSignatureProcessor;
import com.zalsabex.buddy.chat.ChatAckProcessor;
import com.zalsabex.buddy.chat.ChatInfoProcessor;
import com.zalsabex.buddy.chat.LastSeenTimeProcessor;
import com.zalsabex.buddy.chat.BuddyRequestProcessor;
import com.zalsabex.buddy.chat.NonBuddyChatProcessor;
import com.zalsabex.buddy.chat.RemoteChatAckProcessor;
import com.zalsabex.buddy.login.ClubMessageIdListHandler;
import com.zalsabex.buddy.login.DisconnectHandler;
import com.zalsabex.buddy.login.ErrorInfoHandler;
import com.zalsabex.buddy.login.LoginAckProcessor;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.MessageEndHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.RequestAckHandler;
import com.zalsabex.buddy.login.ResponseMessageHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;
import com.zalsabex.processor.signature.SignatureAckProcessor;
import com.zalsabex.processor.signature.SignatureBroadcastProcessor;
import com.zalsabex.processor.signature.SignatureDeleteProcessor;
import com.zalsabex.processor.signature.SignatureErrorProcessor;
import com.zalsabex.processor.signature.SignatureFetchProcessor;
import com.zalsabex.buddy.signature.SignatureListProcessor;
import com.zalsabex.processor.signature.SignatureLoginProcessor;
import com.zalsabex.processor.signature.SignatureNotifyProcessor;
import com.zalsabex.processor.signature.SignatureSyncProcessor;
import com.zalsabex.processor.signature.SignatureUpdateProcessor;
import com.zalsabex.location.IpLocationProcessor;
import com.zalsabex.location.MobileLocationProcessor;
import com.zalsabex.p2p.P2PRequestProcessor;
import com.zalsabex.p2p.P2PResponseAckProcessor;
import com.zalsabex.p2p.P2PResponseProcessor;
import com.zalsabex.service.AddServiceResultProcessor;
import com.zalsabex.service.MyServicesResultProcessor;
import com.zalsabex.service.RemoveServiceResultProcessor;
import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.TimeoutListener;

/**
 * Handler Registry for the network receiving handlers.
 */
public final class HandlerRegistry {
    /**
     * Link up handlers with network dispatcher.
     */
    public static void registerHandlers(){
        // Contact Update
        ContactUpdateResponseHandler contactUpdateHandler = new ContactUpdateResponseHandler();
        // The cast picks the CommandHandler overload of register, so this object is registered for
        // command dispatch even if its class also fits another overload.
        NetworkDispatcher.getInstance().register((CommandHandler) contactUpdateHandler);

        // Contact list
        ContactListResponseHandler contactListHandler = new ContactListResponseHandler();
        // Each call of registerHandlers passes a new, separate instance to register; none is
        // reused across calls.
        NetworkDispatcher.getInstance().register((CommandHandler) contactListHandler);

        // Account Bind
        AccountBindResponseHandler accountBindHandler = new AccountBindResponseHandler();
        // The binding-related handlers below follow the same cast-and-register pattern and share
        // no data set up in this method.
        NetworkDispatcher.getInstance().register((CommandHandler) accountBindHandler);

        // Bounded Accounts
        BoundedAccountsResponseHandler boundedAccountsHandler = new BoundedAccountsResponseHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) boundedAccountsHandler);

        // Account Unbind
        UnBindResponseHandler unBindHandler = new UnBindResponseHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) unBindHandler);

        // Blacklist
        BlackListResponseHandler blackListHandler = new BlackListResponseHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) blackListHandler);

        // Signature Notify
        SignatureNotifyProcessor signatureNotifyProcessor = new SignatureNotifyProcessor();
        // Signature handlers start here; most are cast, but the fetch, update and sync processors
        // are passed uncast.
        NetworkDispatcher.getInstance().register((CommandHandler) signatureNotifyProcessor);

        // Signature broadcast
        SignatureBroadcastProcessor signatureBroadcastProcessor = new SignatureBroadcastProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) signatureBroadcastProcessor);

        // Signature Fetch
        SignatureFetchProcessor signatureFetchProcessor = new SignatureFetchProcessor();
        // Uncast, so Java picks the register overload from SignatureFetchProcessor's declared
        // type; since the line compiles, one overload is the most specific for that type.
        NetworkDispatcher.getInstance().register(signatureFetchProcessor);

        // Signature Acknowledgement
        SignatureAckProcessor signatureAckProcessor = new SignatureAckProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) signatureAckProcessor);

        // Signature Error
        SignatureErrorProcessor signatureErrorProcessor = new SignatureErrorProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) signatureErrorProcessor);

        // Signature Update
        SignatureUpdateProcessor signatureUpdateProcessor = new SignatureUpdateProcessor();
        // Also uncast; adding a CommandHandler cast keeps the same behaviour only if the overload
        // chosen now is the CommandHandler one.
        NetworkDispatcher.getInstance().register(signatureUpdateProcessor);

        // Signature Delete
        SignatureDeleteProcessor signatureDeleteProcessor = new SignatureDeleteProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) signatureDeleteProcessor);

        // Signature List
        SignatureListProcessor signatureListProcessor = new SignatureListProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) signatureListProcessor);

        // Signature Login
        SignatureLoginProcessor signatureLoginProcessor = new SignatureLoginProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) signatureLoginProcessor);

        // Signature Sync
        SignatureSyncProcessor signatureSyncProcessor = new SignatureSyncProcessor();
        // Uncast like fetch and update, so the overload again follows the declared type.
        NetworkDispatcher.getInstance().register(signatureSyncProcessor);

        // Chat Info
        ChatInfoProcessor chatInfoProcessor = new ChatInfoProcessor();
        // The chat block registers info, last-seen, ack, remote-ack, non-buddy and buddy-request
        // processors; two of them are created inline without a local variable.
        NetworkDispatcher.getInstance().register((CommandHandler) chatInfoProcessor);

        // Last seen time
        NetworkDispatcher.getInstance().register((CommandHandler) new LastSeenTimeProcessor());

        // Chat acknowledgement
        ChatAckProcessor chatAckProcessor = new ChatAckProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) chatAckProcessor);

        // Remote Chat acknowledgement
        RemoteChatAckProcessor remoteChatAckProcessor = new RemoteChatAckProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) remoteChatAckProcessor);

        // Non-buddy Chat
        NonBuddyChatProcessor nonBuddyChatProcessor = new NonBuddyChatProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) nonBuddyChatProcessor);
        // A buddy request from another user
        NetworkDispatcher.getInstance().register((CommandHandler) new BuddyRequestProcessor());

        // Registered both as command handler and as timeout listener.
        final LoginAckProcessor loginAckProcessor = new LoginAckProcessor();
        // The two casts on this line and the next pick two different register overloads for the
        // same object.
        NetworkDispatcher.getInstance().register((CommandHandler) loginAckProcessor);
        // Passing the same instance rather than a new one lets a single object receive both its
        // commands and whatever the dispatcher sends through the TimeoutListener overload.
        NetworkDispatcher.getInstance().register((TimeoutListener) loginAckProcessor);

        // Restful Spring Messages
        ResponseMessageHandler responseMessageHandler = new ResponseMessageHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) responseMessageHandler);

        //Message end
        MessageEndHandler messageEndHandler = new MessageEndHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) messageEndHandler);

        // club message id list
        ClubMessageIdListHandler clubMessageIdListHandler = new ClubMessageIdListHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) clubMessageIdListHandler);

        // Tcp connected
        TcpConnectedHandler tcpConnectedHandler = new TcpConnectedHandler();
        // The connected and disconnected handlers are passed uncast, so overload choice follows
        // their own declared types, as with the uncast signature processors.
        NetworkDispatcher.getInstance().register(tcpConnectedHandler);
        // Tcp Disconnected.
        DisconnectHandler disconnectHandler = new DisconnectHandler();
        NetworkDispatcher.getInstance().register(disconnectHandler);

        // Error Message handler
        ErrorInfoHandler errorInfoHandler = new ErrorInfoHandler();
        // Error, finish-registration and request-ack handlers follow; of these, only
        // RequestAckHandler is also registered as a TimeoutListener.
        NetworkDispatcher.getInstance().register((CommandHandler) errorInfoHandler);

        // Need Finish Reg handler
        NeedFinishRegHandler needFinishRegHandler = new NeedFinishRegHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) needFinishRegHandler);

        // API Request Ack handler
        RequestAckHandler requestAckHandler = new RequestAckHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) requestAckHandler);
        // Same instance as the line above, now registered through the TimeoutListener overload.
        NetworkDispatcher.getInstance().register((TimeoutListener) requestAckHandler);

        // From here to the end, each pair of lines builds one processor and registers it with a
        // CommandHandler cast, apart from the one extra TimeoutListener registration below.
        LoginIdHandler loginIdHandler = new LoginIdHandler();
        NetworkDispatcher.getInstance().register((CommandHandler) loginIdHandler);

        // MobileLocationProcessor and IpLocationProcessor are separate instances with no shared
        // state set up here.
        MobileLocationProcessor mobileLocationProcessor = new MobileLocationProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) mobileLocationProcessor);

        IpLocationProcessor ipLocationProcessor = new IpLocationProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) ipLocationProcessor);

        // The three P2P processors are registered in request, response-ack, response order; this
        // method links them in no way beyond that order.
        P2PRequestProcessor p2pRequestProcessor = new P2PRequestProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) p2pRequestProcessor);

        P2PResponseAckProcessor p2pResponseAckProcessor = new P2PResponseAckProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) p2pResponseAckProcessor);

        P2PResponseProcessor p2pResponseProcessor = new P2PResponseProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) p2pResponseProcessor);

        // MyServicesResultProcessor, AddServiceResultProcessor and RemoveServiceResultProcessor
        // each get their own instance and a single registration.
        MyServicesResultProcessor myServicesResultProcessor = new MyServicesResultProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) myServicesResultProcessor);

        AddServiceResultProcessor addServiceResultProcessor = new AddServiceResultProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) addServiceResultProcessor);

        RemoveServiceResultProcessor removeServiceResultProcessor = new RemoveServiceResultProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) removeServiceResultProcessor);

        // The user-info processors follow; only RequestUserInfoListProcessor among them is also
        // registered as a TimeoutListener.
        RequestUserInfoProcessor requestUserInfoProcessor = new RequestUserInfoProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) requestUserInfoProcessor);

        RequestUserInfoListProcessor requestUserInfoListProcessor = new RequestUserInfoListProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) requestUserInfoListProcessor);
        // This is the third object given both registrations, after LoginAckProcessor and
        // RequestAckHandler.
        NetworkDispatcher.getInstance().register((TimeoutListener) requestUserInfoListProcessor);

        RequestUserInfoErrorProcessor requestUserInfoErrorProcessor = new RequestUserInfoErrorProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) requestUserInfoErrorProcessor);

        UserSignatureProcessor userSignatureProcessor = new UserSignatureProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) userSignatureProcessor);

        // DeleteAccountProcessor and the likes, password and notification processors after it each
        // get one CommandHandler registration and no timeout registration.
        DeleteAccountProcessor deleteAccountProcessor = new DeleteAccountProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) deleteAccountProcessor);

        MyLikesProcessor myLikesProcessor = new MyLikesProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) myLikesProcessor);

        ChangePasswordProcessor changePasswordProcessor = new ChangePasswordProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) changePasswordProcessor);

        UserNotificationInfoProcessor userNotificationInfoProcessor = new UserNotificationInfoProcessor();
        NetworkDispatcher.getInstance().register((CommandHandler) userNotificationInfoProcessor);

        // Last registration, created inline like LastSeenTimeProcessor; nothing in this method
        // depends on it coming last.
        NetworkDispatcher.getInstance().register((CommandHandler) new MyInfoChangedProcessor());
    }
}
