/*
 * Shows a list of peer-to-peer payments and payment requests as swipeable rows and sends every
 * user action on a row to a host-supplied ActionListener. newView inflates a row and sets up its
 * two drag edges. bindView wires the row's click handlers once per inflated view, then on every
 * bind fills in the text, avatar and status for the item's type (DLPay or DLReq), direction and
 * status. displayStateControls turns the chosen DisplayState into button, status and swipe
 * settings. Rows share the migrationShown and selectedPosition fields, which place a one-time hint
 * on at most one row. Tapping an unread item also rewrites the cached lists in AppSession's Dl318
 * response.
 */
package com.raltevo.android.vhbuildertools.p2p2;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.daimajia.swipe.SwipeLayout;
import com.raltevo.android.vhbuildertools.analytics2.ContactPlugin;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.attachment.Attachment;
import com.raltevo.android.vhbuildertools.enums.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.enums.DlRequestStatus;
import com.raltevo.android.vhbuildertools.enums.PayStatus;
import com.raltevo.android.vhbuildertools.enums.TransferDirection;
import com.raltevo.android.vhbuildertools.fonts.Fonts;
import com.raltevo.android.vhbuildertools.p2p.P2pCancelDialogFragment;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.swipe.SwipeAdapter;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.round_image_view.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter over an untyped list. bindView casts every item to DO318.PayRequest and then treats it
 * as either a DO318.DLPay or a DO318.DLReq. The click handlers find their item through getItem,
 * using the position last stored in the row's ViewHolder.
 */
public class PayRequestAdapter extends SwipeAdapter {
    /**
     * The adapter keeps the caller's list reference rather than a copy. getCount and getItem read
     * it directly, and updateItems replaces it.
     */
    private List items;
    /**
     * Only newView reads this. A value of 4, together with migrationShown still false, picks the
     * first-time row layout.
     */
    private int mode;
    private ActionListener listener;

    /**
     * Position of the row that currently holds the migration hint, or -1 when no row does. While
     * it matches a row, binding that row again shows the hint again, even though migrationShown is
     * already true.
     */
    private int selectedPosition = -1;
    /**
     * False until the first qualifying row shows the hint. Also set by the hint's close button and
     * by the swipe-open listener. While false, newView inflates the first-time layout when mode is
     * 4, so every later newView call sees the updated value.
     */
    boolean migrationShown;


    /**
     * Stores the arguments as given. The migrationShown value passed in decides whether the hint
     * can appear at all during this adapter's life.
     */
    public PayRequestAdapter(ActionListener listener, List items, boolean migrationShown, int mode) {
        super();
        this.migrationShown = migrationShown;
        this.listener = listener;
        this.items = items;
        this.mode = mode;
    }

    /**
     * Loads the contact photo into the avatar with Picasso. A null attachment or a null photo URI
     * gives a null path. The same pl_contact drawable is used as both placeholder and error image,
     * which matches the default that bindView sets just before this call.
     */
    private void bindAvatar(final ViewHolder holder, Attachment attachment) {
        String thumbnail = (attachment == null || attachment.getPhotoUri() == null)
                ? null : attachment.getPhotoUri().toString();
        Picasso.get()
                .load(thumbnail)
                .error(R.drawable.pl_contact)
                .placeholder(R.drawable.pl_contact)
                .into(holder.avatar);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.swipe_list_item;
    }

    @Override
    public void bindView(final int position, View convertView) {
        ViewHolder holder;
        // The holder is stored as the view's tag further down. A recycled view therefore skips all
        // the findViewById calls and keeps its existing listeners instead of getting new ones.
        if (convertView.getTag() == null) {
            holder = new ViewHolder();

            holder.rightSwitcher = (ViewSwitcher) convertView.findViewById(R.id.p2p_main_sub_item_right_switcher);
            holder.leftSwitcher = (ViewSwitcher) convertView.findViewById(R.id.p2p_main_sub_item_left_switcher);

            holder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe_list_item);

            final ViewHolder finalHolder = holder;
            holder.rowView = convertView.findViewById(R.id.swipeable_list_item_main_layout);
            // Row tap. For a DLPay it clears the unread notification and calls cancelPayment with
            // the pay id. For a DLReq it opens the P2P_CHAT screen with "requestId" in the bundle
            // and the item as the extra object. Any other type is only logged.
            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.onUserInteraction();

                    Object item = getItem(finalHolder.position);
                    if (item instanceof DO318.DLPay) {
                        final DO318.DLPay pay = (DO318.DLPay) item;
                        AppSession.getInstance().setCardStatus(AnalyticsEvent.SpecificSendStart);

                        // A notificationId above 0 marks the item as unread. The object is taken
                        // out of the cached session list before its id is set to 0, then added
                        // back, so it ends up at the tail of that list with id 0. Another tap
                        // after that skips this block.
                        if (pay.getNotificationId() > 0) {
                            listener.markAsRead(pay.getNotificationId());

                            AppSession.getInstance().getDl318Response().getPays().remove(pay);
                            pay.setNotificationId(0);
                            AppSession.getInstance().getDl318Response().getPays().add(pay);
                        }
                        listener.cancelPayment(pay.getId());

                    } else if (item instanceof DO318.DLReq) {
                        final DO318.DLReq payRequest = (DO318.DLReq) item;
                        Bundle bundle = new Bundle();
                        bundle.putInt("requestId", payRequest.getId());
                        AppSession.getInstance().setCardStatus(AnalyticsEvent.SpecificAskStart);

                        if (payRequest.getNotificationId() > 0) {
                            listener.markAsRead(payRequest.getNotificationId());
                            AppSession.getInstance().getDl318Response().getRequests().remove(payRequest);
                            payRequest.setNotificationId(0);
                            AppSession.getInstance().getDl318Response().getRequests().add(payRequest);
                        }
                        listener.openScreen(DrillDownFragment.ScreenType.P2P_CHAT, bundle, getItem(finalHolder.position));
                    } else {
                        App.log("no instanceof");
                    }
                }
            });
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.swipeable_list_item_main_layout_image);

            holder.cancelRequestText = (TextView) convertView.findViewById(R.id.swipeable_list_item_main_layout_details_cancel_request);
            // Builds the arguments for a cancel dialog from the item and hands them to
            // openDetails. If the item is neither type, the defaults are sent as they are: an
            // empty name, amount -1, id -1 and a null action type.
            holder.cancelRequestText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Object item = getItem(finalHolder.position);

                    String name = "";
                    int amount = -1;
                    int id = -1;

                    P2pCancelDialogFragment.ActionType actionType = null;

                    if (item instanceof DO318.DLPay) {
                        DO318.DLPay pay = (DO318.DLPay) item;
                        name = pay.getGiverName();
                        amount = pay.getSum();
                        id = pay.getId();
                        actionType = P2pCancelDialogFragment.ActionType.PAY;
                    } else if (item instanceof DO318.DLReq) {
                        DO318.DLReq payRequest = (DO318.DLReq) item;
                        name = payRequest.getRequesterName();
                        amount = payRequest.getSum();
                        id = payRequest.getId();
                        actionType = P2pCancelDialogFragment.ActionType.REQ;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString(P2pCancelDialogFragment.ARG_USER_NAME, name);
                    bundle.putInt(P2pCancelDialogFragment.ARG_AMOUNT, amount);
                    bundle.putInt(P2pCancelDialogFragment.ARG_ID, id);
                    bundle.putSerializable(P2pCancelDialogFragment.ARG_ACTION_TYPE, actionType);
                    listener.openDetails(bundle);
                }
            });

            holder.actionButton = (CustomTextView) convertView.findViewById(R.id.swipeable_list_item_reject_accept_button);
            // Action button, which displayStateControls makes visible only in the I_GOT_RECEIVE
            // and ASK_ME_WAITING states. For an incoming pay it opens RECEIVE_MONEY with sum,
            // paymentId and the giver's name under the "givePhone" key. For an incoming request it
            // opens SEND_MONEY with sum, requestId and the requester's phone, then logs an
            // analytics event.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.onUserInteraction();

                    Object item = getItem(finalHolder.position);
                    if (item instanceof DO318.DLPay) {
                        DO318.DLPay pay = (DO318.DLPay) item;
                        Bundle bundle = new Bundle();
                        bundle.putInt("sum", pay.getSum());
                        bundle.putInt("paymentId", pay.getPaymentId());
                        bundle.putString("givePhone", pay.getGiverName());

                        AppSession.getInstance().setCardStatus(AnalyticsEvent.SpecificReceiveStart);

                        // Same unread-clearing pattern as the row tap. Here the list is edited
                        // only when the session response exists; markAsRead is called either way.
                        if (pay.getNotificationId() > 0) {
                            listener.markAsRead(pay.getNotificationId());

                            if (AppSession.getInstance().getDl318Response() != null) {
                                AppSession.getInstance().getDl318Response().getPays().remove(pay);
                                pay.setNotificationId(0);
                                AppSession.getInstance().getDl318Response().getPays().add(pay);
                            }
                        }

                        listener.openScreen(DrillDownFragment.ScreenType.RECEIVE_MONEY, bundle, getItem(finalHolder.position));
                    } else if (item instanceof DO318.DLReq) {
                        DO318.DLReq request = (DO318.DLReq) item;
                        Bundle bundle = new Bundle();
                        bundle.putInt("sum", request.getSum());
                        bundle.putInt("requestId", request.getId());
                        bundle.putString("phone", request.getRequesterPhone());

                        AppSession.getInstance().setCardStatus(AnalyticsEvent.SpecificSendStart);
                        if (request.getNotificationId() > 0) {
                            listener.markAsRead(request.getNotificationId());

                            AppSession.getInstance().getDl318Response().getRequests().remove(request);
                            request.setNotificationId(0);
                            AppSession.getInstance().getDl318Response().getRequests().add(request);
                        }
                        listener.openScreen(DrillDownFragment.ScreenType.SEND_MONEY, bundle, getItem(finalHolder.position));

                        // The event is logged after openScreen returns, and only in the request
                        // branch. A pay accepted through this button logs nothing here.
                        EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_p2p),
                                App.getContext().getString(R.string.analytics_action_p2p_send),
                                App.getContext().getString(R.string.analytics_label_p2p_fast_submit));
                    }
                }
            });

            holder.nameText = (CustomTextView) convertView.findViewById(R.id.swipeable_list_item_main_layout_details_name);

            holder.cancelRequestText = (TextView) convertView.findViewById(R.id.swipeable_list_item_main_layout_details_cancel_request);

            holder.detailsText = (CustomTextView) convertView.findViewById(R.id.swipeable_list_item_main_layout_details_text);
            holder.detailsText1 = (CustomTextView) convertView.findViewById(R.id.swipeable_list_item_main_layout_details_text_1);
            holder.detailsText2 = (CustomTextView) convertView.findViewById(R.id.swipeable_list_item_main_layout_details_text_2);

            holder.statusText = (CustomTextView) convertView.findViewById(R.id.swipeable_list_item_status_text);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.swipeable_list_item_status_icon);

            holder.rejectLeftView = convertView.findViewById(R.id.p2p_main_sub_item_action_reject_left);
            holder.acceptRightView = convertView.findViewById(R.id.p2p_main_sub_item_action_accept_right);

            holder.statusLayout = convertView.findViewById(R.id.swipeable_list_item_status_layout);

            // Closes the swipe first so the row slides back before the reject goes out. A pay is
            // rejected with the giver name and paymentId; a request with the requester name and
            // request id. markAsRead then gets the notification id as it stands, including 0, with
            // no check and no change to the session lists.
            holder.rejectLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.onUserInteraction();

                    finalHolder.swipeLayout.close();
                    Object item = getItem(finalHolder.position);
                    if (item instanceof DO318.DLPay) {
                        DO318.DLPay pay = (DO318.DLPay) item;
                        listener.rejectPayment(pay.getGiverName(), pay.getPaymentId());
                        EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_p2p),
                                App.getContext().getString(R.string.analytics_action_p2p_receive),
                                App.getContext().getString(R.string.analytics_label_action_manager_reject_hidden));
                        listener.markAsRead(pay.getNotificationId());

                    } else if (item instanceof DO318.DLReq) {
                        DO318.DLReq request = (DO318.DLReq) item;
                        listener.rejectRequest(request.getRequesterName(), request.getId());
                        EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_p2p),
                                App.getContext().getString(R.string.analytics_action_p2p_send),
                                App.getContext().getString(R.string.analytics_label_action_manager_reject_hidden));
                        listener.markAsRead(request.getNotificationId());
                    }
                }
            });

            holder.rejectRightView = convertView.findViewById(R.id.p2p_main_sub_item_action_reject_right);
            // Does the same as the left reject view, and additionally sets click-to-close on the
            // swipe layout before sending the reject.
            holder.rejectRightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finalHolder.swipeLayout.close();
                    finalHolder.swipeLayout.setClickToClose(true);
                    App.onUserInteraction();

                    Object item = getItem(finalHolder.position);
                    if (item instanceof DO318.DLPay) {
                        DO318.DLPay pay = (DO318.DLPay) item;
                        listener.rejectPayment(pay.getGiverName(), pay.getPaymentId());
                        EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_p2p),
                                App.getContext().getString(R.string.analytics_action_p2p_receive),
                                App.getContext().getString(R.string.analytics_label_action_manager_reject_hidden));
                        listener.markAsRead(pay.getNotificationId());

                    } else if (item instanceof DO318.DLReq) {
                        DO318.DLReq request = (DO318.DLReq) item;
                        listener.rejectRequest(request.getRequesterName(), request.getId());
                        EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_p2p),
                                App.getContext().getString(R.string.analytics_action_p2p_send),
                                App.getContext().getString(R.string.analytics_label_action_manager_reject_hidden));
                        listener.markAsRead(request.getNotificationId());
                    }
                }
            });

            // For either item type this opens SEND_MONEY with a single "phone" entry: the receiver
            // phone for a DLPay, the payer phone for a DLReq. The card status is set to
            // SpecificSendMoneyEnabled. newView also attaches a listener to this same view. A view
            // keeps only one click listener, so whichever call runs last is the one in effect.
            holder.acceptRightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.onUserInteraction();
                    Object item = getItem(finalHolder.position);

                    if (item instanceof DO318.DLPay) {
                        DO318.DLPay pay = (DO318.DLPay) item;
                        Bundle bundle = new Bundle();
                        if (pay.getNotificationId() > 0) {
                            listener.markAsRead(pay.getNotificationId());

                            AppSession.getInstance().getDl318Response().getPays().remove(pay);
                            pay.setNotificationId(0);
                            AppSession.getInstance().getDl318Response().getPays().add(pay);
                        }

                        bundle.putString("phone", pay.getReceiverPhone());
                        AppSession.getInstance().setCardStatus(AnalyticsEvent.SpecificSendMoneyEnabled);

                        listener.openScreen(DrillDownFragment.ScreenType.SEND_MONEY, bundle, getItem(finalHolder.position));
                    } else if (item instanceof DO318.DLReq) {
                        DO318.DLReq requiest = (DO318.DLReq) item;
                        Bundle bundle = new Bundle();

                        // In the request branches, markAsRead receives the notification id
                        // before it is set to 0.
                        if (requiest.getNotificationId() > 0) {
                            listener.markAsRead(requiest.getNotificationId());
                            AppSession.getInstance().getDl318Response().getRequests().remove(requiest);
                            requiest.setNotificationId(0);
                            AppSession.getInstance().getDl318Response().getRequests().add(requiest);
                        }
                        bundle.putString("phone", requiest.getPayerPhone());
                        AppSession.getInstance().setCardStatus(AnalyticsEvent.SpecificSendMoneyEnabled);

                        listener.openScreen(DrillDownFragment.ScreenType.SEND_MONEY, bundle, getItem(finalHolder.position));
                    } else {
                        App.log("no instanceof");
                    }
                }
            });

            holder.acceptLeftView = convertView.findViewById(R.id.p2p_main_sub_item_action_accept_left);
            // Does exactly what the right accept view does. Both accept views keep the same
            // behavior whichever side the row was dragged from.
            holder.acceptLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.onUserInteraction();

                    Object item = getItem(finalHolder.position);

                    if (item instanceof DO318.DLPay) {
                        DO318.DLPay pay = (DO318.DLPay) item;
                        Bundle bundle = new Bundle();
                        if (pay.getNotificationId() > 0) {
                            listener.markAsRead(pay.getNotificationId());

                            AppSession.getInstance().getDl318Response().getPays().remove(pay);
                            pay.setNotificationId(0);
                            AppSession.getInstance().getDl318Response().getPays().add(pay);
                        }
                        bundle.putString("phone", pay.getReceiverPhone());
                        AppSession.getInstance().setCardStatus(AnalyticsEvent.SpecificSendMoneyEnabled);

                        listener.openScreen(DrillDownFragment.ScreenType.SEND_MONEY, bundle, getItem(finalHolder.position));
                    } else if (item instanceof DO318.DLReq) {
                        DO318.DLReq requiest = (DO318.DLReq) item;
                        Bundle bundle = new Bundle();
                        if (requiest.getNotificationId() > 0) {
                            listener.markAsRead(requiest.getNotificationId());
                            AppSession.getInstance().getDl318Response().getRequests().remove(requiest);
                            requiest.setNotificationId(0);
                            AppSession.getInstance().getDl318Response().getRequests().add(requiest);
                        }
                        bundle.putString("phone", requiest.getPayerPhone());
                        AppSession.getInstance().setCardStatus(AnalyticsEvent.SpecificSendMoneyEnabled);

                        listener.openScreen(DrillDownFragment.ScreenType.SEND_MONEY, bundle, getItem(finalHolder.position));
                    } else {
                        App.log("no instanceof");
                    }
                }
            });


            // Stores the holder so later binds of this view take the else branch and reuse it.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Migration hint; it is shown on a single row at a time
        final View migrationView = convertView.findViewById(R.id.ask_for_money_phone_input_line_first_time);
        // Hidden again on every bind because a recycled view may still show the hint from an
        // earlier row. The view is null when the inflated layout has no such view, and the hint is
        // then never shown.
        if (migrationView != null) {
            migrationView.setVisibility(View.GONE);
        }

        Object item = getItem(position);
        // Every item has to be a DO318.PayRequest, or this cast throws ClassCastException. The
        // branch that follows relies on getTypeName rather than on instanceof.
        DO318.PayRequest payRequest = (DO318.PayRequest) item;

        String name = "";
        String text2 = "";

        int rate = -1;

        String person_id = "";
        Date date = null;
        String phone = "";
        // Resets the avatar right away so a recycled row does not show the previous contact while
        // Picasso loads the new one.
        holder.avatar.setImageResource(R.drawable.pl_contact);

        // The type name is compared, ignoring case, with the simple class name of DLPay. Any other
        // name goes to the else branch, which casts the item to DLReq.
        if (payRequest.getTypeName().equalsIgnoreCase(DO318.DLPay.class.getSimpleName())) {
            DO318.DLPay pay = (DO318.DLPay) item;
            rate = pay.getSum();
            date = pay.getCreateTime();


            // Outgoing payment. The name, remark and phone come from the receiver's side, and the
            // status maps to one of the I_SEND states.
            if (pay.getDirection() == TransferDirection.out.getValue()) {

                final TextView migrationText = (TextView) convertView.findViewById(R.id.ask_for_money_phone_input_line_first_time_text);
                if (migrationView != null) {
                    // Shows the hint when it has not been shown yet, or when this position already
                    // owns it. Example: the first bind of an outgoing pay at position 2 sets
                    // selectedPosition to 2 and migrationShown to true. A later bind at position 5
                    // fails both tests. Binding position 2 again shows the hint again, until the
                    // row is swiped open or the close button is tapped.
                    if (!migrationShown || selectedPosition == position) {
                        // Saves the shown flag in DataSecure under P2P_MIGRATION_SHOWN, separately
                        // from the in-memory field, as soon as the hint is placed.
                        DataSecure.getInstance().putBoolean(AppConfig.P2P_MIGRATION_SHOWN, true);
                        migrationText.setText(App.getContext().getResources().getString(R.string.p2p_main_migration_send));
                        selectedPosition = position;
                        migrationShown = true;

                        migrationView.setVisibility(View.VISIBLE);
                        // Removes the listener this holder added earlier before adding a new one.
                        // A recycled view therefore keeps only one migration listener, and
                        // holder.migrationListener always points at the one that is registered.
                        holder.swipeLayout.removeSwipeListener(holder.migrationListener);
                        holder.swipeLayout.addSwipeListener(holder.migrationListener = new SwipeLayout.SwipeListener() {
                            @Override
                            public void onStartOpen(SwipeLayout layout) {

                            }

                            @Override
                            public void onStartClose(SwipeLayout layout) {

                            }

                            @Override
                            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                            }

                            @Override
                            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                            }

                            @Override
                            public void onOpen(SwipeLayout layout) {
                                migrationView.setVisibility(View.GONE);
                                migrationShown = true;
                                selectedPosition = -1;
                            }

                            @Override
                            public void onClose(SwipeLayout layout) {

                            }

                        });

                        // Registering a listener makes the hint clickable, so taps on it are
                        // consumed there instead of reaching the row underneath.
                        migrationView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        // The close button does what the swipe-open listener does: it hides the
                        // hint, keeps migrationShown true and releases selectedPosition.
                        convertView.findViewById(R.id.p2p_ask_for_money_close_migration).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                migrationView.setVisibility(View.GONE);
                                migrationShown = true;
                                selectedPosition = -1;
                            }
                        });

                    }


                }

                // Uses the receiver name when it is non-null and non-empty. Otherwise it looks up
                // a display name for the receiver phone through ContactPlugin. The result is
                // inserted into the p2p_main_pay_out format.
                name = String.format(App.getContext().getString(R.string.p2p_main_pay_out),
                        pay.getReceiverName() != null && !pay.getReceiverName().equals("") ? pay.getReceiverName() : ContactPlugin.getContactDisplayName(pay.getReceiverPhone()));
                text2 = pay.getRemark();

                // Once the pay is accepted in either variant, the reply remark is shown instead of
                // the sender's remark.
                if (pay.getStatus() == PayStatus.ACCEPTED.getValue() || pay.getStatus() == PayStatus.ACCEPTED2.getValue()) {
                    text2 = pay.getReplyRemark();
                }

                phone = pay.getReceiverPhone();

                Attachment attachment = ContactPlugin.getContact(phone);
                bindAvatar(holder, attachment);

                // The contact's display name is used only when the formatted name came out empty.
                if (attachment != null && TextUtils.isEmpty(name)) {
                    name = attachment.getDisplayName();
                }

                person_id = App.getContext().getString(R.string.p2p_main_i_transferred);

                DisplayState displayState;
                // WAITING maps to I_SEND_WAITING, ACCEPTED and ACCEPTED2 map to I_SEND_ACCEPTED,
                // EXPIRED and REJECTED map to their I_SEND states, and CANCELED maps to the shared
                // I_GOT_CANCELED. Any other status leaves displayState null.
                switch (PayStatus.fromInt(pay.getStatus())) {
                    case WAITING: {
                        displayState = DisplayState.I_SEND_WAITING;
                        break;
                    }
                    case ACCEPTED:
                    case ACCEPTED2: {
                        displayState = DisplayState.I_SEND_ACCEPTED;
                        break;
                    }

                    case EXPIRED: {
                        displayState = DisplayState.I_SEND_EXPIRED;
                        break;
                    }

                    case REJECTED: {
                        displayState = DisplayState.I_SEND_REJECTED;
                        break;
                    }

                    case CANCELED: {
                        displayState = DisplayState.I_GOT_CANCELED;
                        break;
                    }

                    default: {
                        displayState = null;
                    }
                }

                displayStateControls(holder, displayState);
            } else {
                // Incoming payment. The name and phone come from the giver, and only a WAITING pay
                // can carry the hint here.
                name = String.format(App.getContext().getString(R.string.p2p_main_pay_in), pay.getGiverName());
                text2 = pay.getRemark();

                phone = pay.getGiverPhone();

                bindAvatar(holder, ContactPlugin.getContact(phone));

                person_id = App.getContext().getString(R.string.p2p_main_were_transferred);

                DisplayState displayState;
                switch (PayStatus.fromInt(pay.getStatus())) {
                    // A waiting incoming pay shows the receive action button and enables swiping
                    // with switcher child 0. It is also eligible for the hint under the same
                    // first-time or same-position test.
                    case WAITING: {
                        displayState = DisplayState.I_GOT_RECEIVE;

                        if (!migrationShown || selectedPosition == position) {
                            DataSecure.getInstance().putBoolean(AppConfig.P2P_MIGRATION_SHOWN, true);
                            final TextView migrationText = (TextView) convertView.findViewById(R.id.ask_for_money_phone_input_line_first_time_text);
                            if (migrationView != null) {
                                migrationText.setText(App.getContext().getResources().getString(R.string.p2p_main_migration_send));
                                selectedPosition = position;
                                migrationShown = true;

                                migrationView.setVisibility(View.VISIBLE);
                                holder.swipeLayout.removeSwipeListener(holder.migrationListener);
                                holder.swipeLayout.addSwipeListener(holder.migrationListener = new SwipeLayout.SwipeListener() {
                                    @Override
                                    public void onStartOpen(SwipeLayout layout) {

                                    }

                                    @Override
                                    public void onStartClose(SwipeLayout layout) {

                                    }

                                    @Override
                                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                                    }

                                    @Override
                                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                                    }

                                    @Override
                                    public void onOpen(SwipeLayout layout) {
                                        migrationView.setVisibility(View.GONE);
                                        migrationShown = true;
                                        selectedPosition = -1;
                                    }

                                    @Override
                                    public void onClose(SwipeLayout layout) {

                                    }

                                });

                                migrationView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });

                                convertView.findViewById(R.id.p2p_ask_for_money_close_migration).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        migrationView.setVisibility(View.GONE);
                                        migrationShown = true;
                                        selectedPosition = -1;
                                    }
                                });

                                // selectedPosition was set to position a few lines above, so this
                                // test does not hide the hint that was just shown.
                                if (selectedPosition != position) {
                                    migrationView.setVisibility(View.GONE);
                                }

                            }
                        }

                        break;
                    }
                    case ACCEPTED:
                    case ACCEPTED2: {
                        displayState = DisplayState.I_GOT_ACCEPTED;
                        break;
                    }

                    case EXPIRED: {
                        displayState = DisplayState.I_GOT_EXPIRED;
                        break;
                    }

                    case REJECTED: {
                        displayState = DisplayState.I_GOT_REJECTED;
                        break;
                    }

                    case CANCELED: {
                        displayState = DisplayState.I_GOT_CANCELED;
                        break;
                    }

                    default: {
                        displayState = null;
                    }
                }

                displayStateControls(holder, displayState);
            }

        } else {
            // Request branch. Sum and create time are read before the direction split, so both
            // directions use them for the details text and the date.
            DO318.DLReq requiest = (DO318.DLReq) item;

            rate = requiest.getSum();
            date = requiest.getCreateTime();
            // Outgoing request. SENT maps to I_ASK_WAITING, REJECTED to I_ASK_REJECTED and
            // CANCELED to I_GOT_CANCELED. Any other status stays null.
            if (requiest.getDirection() == TransferDirection.out.getValue()) {

                name = String.format(App.getContext().getString(R.string.p2p_main_req_out),

                        requiest.getPayerName() != null && !requiest.getPayerName().equals("") ? requiest.getPayerName() : ContactPlugin.getContactDisplayName(requiest.getPayerPhone()));
                text2 = requiest.getRemark();

                phone = requiest.getPayerPhone();
                bindAvatar(holder, ContactPlugin.getContact(phone));

                person_id = App.getContext().getString(R.string.p2p_main_i_asked);

                DisplayState displayState = null;
                switch (DlRequestStatus.fromInt(requiest.getStatus())) {
                    case SENT: {
                        displayState = DisplayState.I_ASK_WAITING;
                        break;
                    }

                    case REJECTED: {
                        displayState = DisplayState.I_ASK_REJECTED;
                        break;
                    }

                    case CANCELED: {
                        displayState = DisplayState.I_GOT_CANCELED;
                        break;
                    }
                }

                displayStateControls(holder, displayState);
            } else {
                name = String.format(App.getContext().getString(R.string.p2p_main_req_in), requiest.getRequesterName());
                text2 = requiest.getRemark();

                phone = requiest.getRequesterPhone();
                bindAvatar(holder, ContactPlugin.getContact(phone));

                person_id = App.getContext().getString(R.string.p2p_main_you_were_asekd);

                DisplayState displayState = null;
                switch (DlRequestStatus.fromInt(requiest.getStatus())) {
                    case SENT: {
                        // ASK_ME_WAITING shows the send action button and enables swiping with
                        // switcher child 0, the same controls as a waiting incoming pay.
                        displayState = DisplayState.ASK_ME_WAITING;

                        if (!migrationShown || selectedPosition == position) {
                            DataSecure.getInstance().putBoolean(AppConfig.P2P_MIGRATION_SHOWN, true);
                            final TextView migrationText = (TextView) convertView.findViewById(R.id.ask_for_money_phone_input_line_first_time_text);

                            if (migrationView != null) {
                                migrationText.setText(App.getContext().getResources().getString(R.string.p2p_main_migration_send));
                                selectedPosition = position;
                                migrationShown = true;

                                migrationView.setVisibility(View.VISIBLE);
                                holder.swipeLayout.removeSwipeListener(holder.migrationListener);
                                holder.swipeLayout.addSwipeListener(holder.migrationListener = new SwipeLayout.SwipeListener() {
                                    @Override
                                    public void onStartOpen(SwipeLayout layout) {

                                    }

                                    @Override
                                    public void onStartClose(SwipeLayout layout) {

                                    }

                                    @Override
                                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                                    }

                                    @Override
                                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                                    }

                                    @Override
                                    public void onOpen(SwipeLayout layout) {
                                        migrationView.setVisibility(View.GONE);
                                        migrationShown = true;
                                        selectedPosition = -1;
                                    }

                                    @Override
                                    public void onClose(SwipeLayout layout) {

                                    }

                                });

                                migrationView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });

                                convertView.findViewById(R.id.p2p_ask_for_money_close_migration).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        migrationView.setVisibility(View.GONE);
                                        migrationShown = true;
                                        selectedPosition = -1;
                                    }
                                });

                                if (selectedPosition != position) {
                                    migrationView.setVisibility(View.GONE);
                                }

                            }


                        }

                        break;
                    }

                    case REJECTED: {
                        displayState = DisplayState.ASK_ME_REJECTED;
                        break;
                    }

                    case CANCELED: {
                        displayState = DisplayState.I_GOT_CANCELED;
                        break;
                    }
                }

                displayStateControls(holder, displayState);
            }
        }

        Calendar calDateCompare = Calendar.getInstance();
        calDateCompare.setTime(new Date(System.currentTimeMillis()));

        Calendar yesterday = Calendar.getInstance();
        calDateCompare.setTime(new Date(System.currentTimeMillis()));
        yesterday.add(Calendar.DATE, -1);


        Calendar calDateDate = Calendar.getInstance();
        calDateDate.setTime(date);
        // Only this formatted string reaches the row: it is written to detailsText2 further down.
        String mailDate = AppUtils.formatMessageDate(date);

        // A pushMsgId above 0 shows the name and all details lines in bold. Both branches set
        // every font because a recycled view may still carry bold text from a previous item.
        if (payRequest.getPushMsgId() > 0) {

            holder.nameText.setTypeface(Fonts.bold);
            holder.detailsText.setTypeface(Fonts.bold);
            holder.detailsText1.setTypeface(Fonts.bold);
            holder.detailsText2.setTypeface(Fonts.bold);
        } else {
            holder.nameText.setTypeface(Fonts.regular);
            holder.detailsText.setTypeface(Fonts.regular);
            holder.detailsText1.setTypeface(Fonts.regular);
            holder.detailsText2.setTypeface(Fonts.regular);
        }

        // Fills the p2p_main_general_details_format_2 format with the direction label and the sum
        // as an int. rate is -1 only if neither type branch ran.
        String details = String.format(App.getContext().getResources().getString(R.string.p2p_main_general_details_format_2), person_id, rate);

        SpannableString spannable = new SpannableString(details);

        // The H18 color is used only when the label is exactly "-". Every other label gets H17.
        if (person_id.equals("-")) {
            holder.detailsText.setTextColor(ContextCompat.getColor(App.getContext(), R.color.H18));
        } else {
            holder.detailsText.setTextColor(ContextCompat.getColor(App.getContext(), R.color.H17));
        }


        holder.detailsText.setText(spannable);
        holder.detailsText2.setText(mailDate);
        holder.nameText.setText(name);
        // Written after the rest of the row is filled. The listeners set up in the first phase
        // read this field to find the item when clicked.
        holder.position = position;

        // An empty or null remark hides the remark line. Otherwise it is wrapped in the
        // p2p_main_general_marks format, so a recycled view never keeps an old remark.
        if (text2 == null || text2.equals("")) {
            holder.detailsText1.setVisibility(View.GONE);

        } else {
            holder.detailsText1.setVisibility(View.VISIBLE);
            text2 = String.format(App.getContext().getResources().getString(R.string.p2p_main_general_marks), text2);
            holder.detailsText1.setText(text2);
        }

    }

    @Override
    public View newView(int position, ViewGroup parent) {
        View v;

        SwipeLayout layout;
        // first-entry mode uses the row layout that contains the migration hint
        if (mode == 4 && !migrationShown) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.p2p_main_sub_item_first_time, null);
            layout = (SwipeLayout) v.findViewById(R.id.swipe_list_item);

        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.p2p_main_sub_item, null);
            layout = (SwipeLayout) v.findViewById(R.id.swipe_list_item);
        }

        //swipe layout
        layout.setShowMode(SwipeLayout.ShowMode.PullOut);
        layout.addDrag(SwipeLayout.DragEdge.Left, layout.findViewById(R.id.bottom_wrapper));
        layout.addDrag(SwipeLayout.DragEdge.Right, layout.findViewById(R.id.bottom_wrapper_2));

        layout.addRevealListener(R.id.p2p_main_sub_item_action_reject_left, new SwipeLayout.OnRevealListener() {
            @Override
            public void onReveal(View view, SwipeLayout.DragEdge direction, float value, int offset) {
            }
        });

        // Empty click listener and a long-click listener that returns true. Long presses on the
        // surface count as handled and go no further.
        layout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layout.getSurfaceView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Listener on the right accept view. bindView sets its own listener on this same view.
        layout.findViewById(R.id.p2p_main_sub_item_action_accept_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.onUserInteraction();

                App.log("Magnifier");
            }
        });

        return v;
    }

    @Override
    public int getCount() {
        // Reads the size of the list reference currently held, which updateItems may have swapped.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes straight into the list, so a position outside its size throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    /**
     * Sets the action button, the status block, swipe enabling, the switcher children and the
     * cancel link from the state. The action button is shown only for I_GOT_RECEIVE and
     * ASK_ME_WAITING. The cancel link is shown only for I_SEND_WAITING and I_ASK_WAITING. Child 1
     * is used for every I_SEND state. EMPTY_ONE changes nothing, so the row keeps whatever the
     * recycled view had.
     */
    private void displayStateControls(ViewHolder holder, DisplayState displayState) {
        switch (displayState) {
            case I_GOT_RECEIVE: {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.statusLayout.setVisibility(View.GONE);

                holder.actionButton.setText(App.getContext().getString(R.string.action_button_receive));

                holder.swipeLayout.setSwipeEnabled(true);
                holder.leftSwitcher.setDisplayedChild(0);
                holder.rightSwitcher.setDisplayedChild(0);

                holder.cancelRequestText.setVisibility(View.GONE);


                break;
            }

            case I_GOT_ACCEPTED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_accepted));
                holder.statusIcon.setImageResource(R.drawable.request_status_accepted);

                // Swipe is disabled and the switchers are left as they are; with swipe off their
                // contents cannot be reached.
                holder.swipeLayout.setSwipeEnabled(false);
                holder.cancelRequestText.setVisibility(View.GONE);

                break;
            }

            case I_GOT_REJECTED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_rejected));
                holder.statusIcon.setImageResource(R.drawable.request_status_rejected);

                holder.swipeLayout.setSwipeEnabled(false);
                holder.cancelRequestText.setVisibility(View.GONE);


                break;
            }

            case I_GOT_EXPIRED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_expired));
                holder.statusIcon.setImageResource(R.drawable.request_status_expired);

                holder.swipeLayout.setSwipeEnabled(false);
                holder.cancelRequestText.setVisibility(View.GONE);

                break;
            }

            case I_GOT_CANCELED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_canceled));
                holder.statusIcon.setImageResource(R.drawable.new_card_rejected_ic);

                holder.swipeLayout.setSwipeEnabled(false);
                holder.cancelRequestText.setVisibility(View.GONE);

                break;
            }

            case I_SEND_WAITING: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_waiting));
                holder.statusIcon.setImageResource(R.drawable.request_status_waiting);

                // Outgoing pays keep swipe enabled in every status and always use child 1 of both
                // switchers.
                holder.swipeLayout.setSwipeEnabled(true);
                holder.leftSwitcher.setDisplayedChild(1);
                holder.rightSwitcher.setDisplayedChild(1);

                holder.cancelRequestText.setText(App.getContext().getString(R.string.status_cancel_action));
                holder.cancelRequestText.setVisibility(View.VISIBLE);

                break;
            }

            case I_SEND_EXPIRED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_expired));
                holder.statusIcon.setImageResource(R.drawable.request_status_expired);

                holder.swipeLayout.setSwipeEnabled(true);
                holder.leftSwitcher.setDisplayedChild(1);
                holder.rightSwitcher.setDisplayedChild(1);

                holder.cancelRequestText.setVisibility(View.GONE);


                break;
            }

            case I_SEND_ACCEPTED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_accepted));
                holder.statusIcon.setImageResource(R.drawable.request_status_accepted);

                holder.swipeLayout.setSwipeEnabled(true);
                holder.leftSwitcher.setDisplayedChild(1);
                holder.rightSwitcher.setDisplayedChild(1);

                holder.cancelRequestText.setVisibility(View.GONE);

                break;
            }

            case I_SEND_REJECTED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_rejected));
                holder.statusIcon.setImageResource(R.drawable.request_status_rejected);

                holder.swipeLayout.setSwipeEnabled(true);
                holder.leftSwitcher.setDisplayedChild(1);
                holder.rightSwitcher.setDisplayedChild(1);

                holder.cancelRequestText.setVisibility(View.GONE);

                break;
            }

            case I_ASK_REJECTED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_rejected));
                holder.statusIcon.setImageResource(R.drawable.request_status_rejected);

                holder.swipeLayout.setSwipeEnabled(false);
                holder.cancelRequestText.setVisibility(View.GONE);

                break;
            }

            case I_ASK_WAITING: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_waiting));
                holder.statusIcon.setImageResource(R.drawable.request_status_waiting);

                // A waiting outgoing request cannot be swiped. It is cancelled only through the
                // visible cancel link, which opens the dialog through openDetails.
                holder.swipeLayout.setSwipeEnabled(false);
                holder.cancelRequestText.setText(App.getContext().getString(R.string.status_cancel_action));
                holder.cancelRequestText.setVisibility(View.VISIBLE);

                break;
            }

            case ASK_ME_REJECTED: {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);

                holder.statusText.setText(App.getContext().getString(R.string.status_rejected));
                holder.statusIcon.setImageResource(R.drawable.request_status_rejected);

                holder.swipeLayout.setSwipeEnabled(false);
                holder.cancelRequestText.setVisibility(View.GONE);

                break;
            }

            case ASK_ME_WAITING: {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.statusLayout.setVisibility(View.GONE);

                holder.actionButton.setText(App.getContext().getString(R.string.action_button_send));

                holder.swipeLayout.setSwipeEnabled(true);
                holder.leftSwitcher.setDisplayedChild(0);
                holder.rightSwitcher.setDisplayedChild(0);

                holder.cancelRequestText.setVisibility(View.GONE);


                break;
            }

            case EMPTY_ONE: {
                break;
            }
        }


    }


    /**
     * Display states chosen in bindView from item type, direction and status. Several sources
     * share a state: every canceled item, pay or request in either direction, becomes
     * I_GOT_CANCELED.
     */
    private enum DisplayState {
        EMPTY_ONE,

        I_GOT_RECEIVE,
        I_GOT_ACCEPTED,
        I_GOT_REJECTED,
        I_GOT_EXPIRED,
        I_GOT_CANCELED,

        I_SEND_WAITING,
        I_SEND_EXPIRED,
        I_SEND_ACCEPTED,
        I_SEND_REJECTED,

        I_ASK_REJECTED,
        I_ASK_WAITING,

        ASK_ME_REJECTED,
        ASK_ME_WAITING;


        /**
         * Returns the constant whose ordinal equals value, or null if there is none. For example,
         * 2 gives I_GOT_ACCEPTED because EMPTY_ONE is 0. Reordering the constants changes these
         * results.
         */
        public static DisplayState fromInt(int value) {
            DisplayState[] all = DisplayState.values();
            for (DisplayState one : all) {
                if (one.ordinal() == value) {
                    return one;
                }
            }

            return null;
        }
    }


    /**
     * Only swaps the two fields; this method does not trigger a redraw itself. The new mode
     * affects only rows that newView inflates afterwards.
     */
    public void updateItems(List items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    /**
     * One per inflated row, kept in the view's tag. All fields are filled in the first phase of
     * bindView; position and migrationListener change on later binds.
     */
    static class ViewHolder {
        View rowView;
        CustomTextView nameText;

        /**
         * Position of the item most recently bound to this row. Every click handler reads it to
         * find its item through getItem.
         */
        int position;

        SwipeLayout swipeLayout;
        /**
         * The migration swipe listener currently registered on swipeLayout, kept so the next hint
         * bind can remove it first.
         */
        SwipeLayout.SwipeListener migrationListener;
        /**
         * Child 0 is used for the waiting incoming pay and request states, child 1 for the
         * outgoing pay states.
         */
        ViewSwitcher leftSwitcher;
        ViewSwitcher rightSwitcher;

        RoundedImageView avatar;


        View rejectLeftView;
        View rejectRightView;
        View acceptLeftView;
        View acceptRightView;

        View statusLayout;
        TextView statusText;
        ImageView statusIcon;

        TextView actionButton;
        TextView cancelRequestText;

        TextView detailsText;
        public CustomTextView detailsText1;
        TextView detailsText2;

    }

    /**
     * Callbacks the host implements to perform the row actions. The first argument this adapter
     * passes to rejectPayment and rejectRequest is the giver or requester name. markAsRead
     * receives notification ids, and openScreen receives the bound item as obj.
     */
    public interface ActionListener {

        void openScreen(DrillDownFragment.ScreenType screenType, Bundle args, Object obj);

        void openDetails(Bundle bundle);

        void cancelPayment(int id);

        void rejectPayment(String phone, int id);

        void markAsRead(int id);

        void rejectRequest(String phone, int id);
    }
}
