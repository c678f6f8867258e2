/*
 * Renders a benefit order screen in a RecyclerView, where each BenefitDetails entry's benefit
 * index picks one of four row layouts: header, section header, quantity row or footer. On quantity
 * rows the user steps a per-row count with plus and minus buttons; the count is written back into
 * the item through setDisplayOrder. Each count is bounded by a maximum fixed when the row is bound
 * and by the adapter-wide remainingQuota field, which every row's click handlers read and change.
 * After each count change the last position is rebound, so a footer there recomputes its total
 * from all items and turns its confirm control on or off. Confirmation, terms taps, validation
 * errors and eligibility-link taps go to the optional BenefitsOrderListener set through
 * setListener.
 */
package com.elvevo.app.fragments.benefits.benefits_order;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.benefits9.BenefitDetails;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsMarker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO117;
import com.elvevo.app.models.response.Interface114Response;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The adapter keeps the list it is given rather than a copy, and count changes are written into
 * those same BenefitDetails objects, so the caller sees them through its own list.
 */
public class BenefitsOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType maps benefit index 0 to 3 onto these constants, which carry the same numeric
     * values; onCreateViewHolder and onBindViewHolder both switch on them.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_ITEM = 2;
    private final int VIEW_TYPE_FOOTER = 3;
    private final int VIEW_TYPE_SECTION = 1;

    private List<BenefitDetails> items;
    private BenefitsMarker resourceProvider;
    private boolean editable;
    /**
     * Shared by all quantity rows. Plus clicks take 1, or 2 for mail indicator 10. Minus clicks
     * give the same amounts back. bindRegularItem can also lower it to 1.
     */
    private int remainingQuota;
    /**
     * Stays null until setListener is called; every callback site checks for null first, so events
     * are dropped without a listener.
     */
    private BenefitsOrderListener listener;

    /**
     * editable controls the touch-blocking overlay on quantity rows; remainingQuota is the
     * starting value of the shared quota.
     */
    public BenefitsOrderAdapter(List<BenefitDetails> items, boolean editable, int remainingQuota, BenefitsMarker resourceProvider) {
        this.items = items;
        this.editable = editable;
        this.remainingQuota = remainingQuota;
        this.resourceProvider = resourceProvider;
    }

    private BenefitDetails getItem(int position) {
        return items.get(position);
    }

    /**
     * The value read here decides the row layout through getItemViewType.
     */
    private int getBenefitIndex(int position) {
        return items.get(position).getBenefitIndex();
    }

    /**
     * Sets the height to three quarters of the screen width, for example 1080 px wide gives 810
     * px. It changes the view's existing params object and returns it, and the constructor sets it
     * back on the view so the new height takes effect.
     */
    private ViewGroup.LayoutParams configureVenueImage(ImageView venueImage) {
        ViewGroup.LayoutParams params = venueImage.getLayoutParams();
        params.height = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() * 0.75);
        venueImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return params;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the four constants reaches the final return and yields null.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.benefits_order_header, parent, false);
                return new HeaderViewHolder(headerView);
            case VIEW_TYPE_SECTION:
                View sectionHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.benefits_order_section_header, parent, false);
                return new SectionHeaderViewHolder(sectionHeaderView);
            case VIEW_TYPE_ITEM:
                View regularItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.benefits_order_regular_item, parent, false);
                return new RegularItemViewHolder(regularItemView);
            case VIEW_TYPE_FOOTER:
                View footerItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.benefits_order_footer_item, parent, false);
                return new FooterViewHolder(footerItemView);
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below depend on onCreateViewHolder having built the matching holder class for
        // the same view type.
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case VIEW_TYPE_HEADER:
                bindHeader((HeaderViewHolder) holder, position);
                break;
            case VIEW_TYPE_SECTION:
                bindSectionHeader((SectionHeaderViewHolder) holder, position);
                break;
            case VIEW_TYPE_ITEM:
                bindRegularItem((RegularItemViewHolder) holder, position);
                break;
            case VIEW_TYPE_FOOTER:
                bindFooter((FooterViewHolder) holder, position);
                break;
        }
    }

    /**
     * The total is computed over every item in the list, not only this position; relativePosition
     * is used only to pick the item whose text goes into the terms data. For example, counts 2 and
     * 1 at getGen 30 and 0 give price 60 and itemsSelected 3, so the confirm control is enabled.
     */
    public void bindFooter(FooterViewHolder holder, int relativePosition) {
        DO117.DLBenVar benemptyVariant = null;
        int price = 0;
        int itemsSelected = 0;
        for (BenefitDetails item : items) {
            DO117.DLBenVar var = item.getBenefitVar();
            if (var != null) {
                // Adds count times getGen for each item that has a variant; items without one add
                // nothing.
                price += item.getDisplayOrder() * var.getGen();
                itemsSelected += item.getDisplayOrder();
                // Remembers a variant whose getGen is zero, so a selection totalling 0 can still
                // be confirmed.
                if (var.getGen() == 0) {
                    benemptyVariant = var;
                }
            }
        }

        // Both conditions must hold: a non-zero total or a zero-getGen variant somewhere, and at
        // least one unit selected. When every count is 0, itemsSelected is 0 and the disabled
        // branch runs even if a zero-getGen variant exists.
        if ((price != 0 || benemptyVariant != null) && itemsSelected != 0) {
            // The benefits_order_floater format string receives the integer total.
            String floaterString = String.format(holder.getAmountView().getContext().getResources().getString(R.string.benefits_order_floater),
                    price);
            holder.getAmountView().setText(floaterString);
            ((RelativeLayout)holder.getAmountView().getParent()).setVisibility(View.VISIBLE);
            Drawable bg = androidx.core.content.ContextCompat.getDrawable(holder.getPriceView().getContext(), R.drawable.selector_rounded_continue);
            holder.getPriceView().setBackground(bg);
            // The listener receives the whole items list, with counts already written in by the
            // plus and minus handlers.
            holder.getPriceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOrderConfirmed(items);
                    }
                }
            });
        } else {
            ((RelativeLayout)holder.getAmountView().getParent()).setVisibility(View.GONE);
            int greyColor = androidx.core.content.ContextCompat.getColor(holder.getPriceView().getContext(), R.color.benefits_order_price_empty_color);
            holder.getPriceView().setBackgroundColor(greyColor);
            // Clearing the listener matters because a recycled footer holder would otherwise keep
            // the confirm handler from an earlier enabled bind.
            holder.getPriceView().setOnClickListener(null);
        }

        // The label string and getAtext of this position's benefit are stored as the view's tag,
        // and the click handler reads them from the tag when it runs.
        String[] data = new String[2];
        BenefitDetails benefitDetails = getItem(relativePosition);
        data[0] = holder.getTermsOfView().getContext().getString(R.string.benefits_order_terms_of);
        data[1] = benefitDetails.getBenefit().getAtext();
        holder.getTermsOfView().setTag(data);
        holder.getTermsOfView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] tag = (String[]) v.getTag();
                if (listener != null) {
                    listener.onTermsClicked(tag);
                }
            }
        });
    }

    /**
     * Only fills the views when both the item and its getBenefit are non-null; otherwise a
     * recycled holder keeps its previous content.
     */
    public void bindHeader(HeaderViewHolder holder, int position) {
        BenefitDetails benefitDetails = getItem(position);
        if (benefitDetails != null) {
            Interface114Response.Ben benefit = benefitDetails.getBenefit();
            if(benefit != null) {
                // Picasso loads getImageUrlAlt into the header image, showing benefit_placeholder
                // while it loads and benefit_error_placeholder if the load fails.
                Picasso.get().load(benefit.getImageUrlAlt())
                        .error(R.drawable.benefit_error_placeholder)
                        .placeholder(R.drawable.benefit_placeholder)
                        .into(holder.getVenueImage());

                // With a null title the title view is not set and keeps whatever text it had.
                if (benefitDetails.getTitle() != null) {
                    holder.getTitleView().setText(benefitDetails.getTitle().trim());
                }

                holder.getBenefitsTitleView().setText(benefit.getTt());
                holder.getBenefitsSubTitleView().setText(benefit.getStt());
            }
        }
    }

    /**
     * Fills one quantity row, computes its per-row maximum and wires the plus and minus buttons.
     * Rows whose getBenefitVar is null are left as they were.
     */
    public void bindRegularItem(RegularItemViewHolder holder, int position) {
        BenefitDetails benefitDetails = getItem(position);
        if (benefitDetails != null) {
            DO117.DLBenVar var = benefitDetails.getBenefitVar();
            if(var != null) {
                holder.getBenefitsTitleView().setText(var.getDetail());

                // Each optional text line is hidden when its value is null or empty, and shown
                // again otherwise, because the holder may be recycled from a row that showed it.
                if (TextUtils.isEmpty(var.getCards())) {
                    holder.getExpDateView().setVisibility(View.GONE);
                } else {
                    holder.getExpDateView().setText(var.getCards());
                    holder.getExpDateView().setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(var.getMailIndicatorText())) {
                    holder.getDueInDateView().setVisibility(View.GONE);
                } else {
                    holder.getDueInDateView().setText(var.getMailIndicatorText());
                    holder.getDueInDateView().setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(var.isEmail())) {
                    holder.getLocationView().setVisibility(View.GONE);
                } else {
                    holder.getLocationView().setText(var.isEmail());
                    holder.getLocationView().setVisibility(View.VISIBLE);
                }

                // The checks run in this order, so a usage number of 0, or exactly -999, shows its
                // fixed string before the count-based label. Mail indicator 1 or 10 with a count
                // above 0 shows the one-plus-one string formatted with the count. Any other case
                // hides the line.
                if (var.getUsageNum() == 0) {
                    holder.getInStockView().setText(holder.getPriceView().getContext().getResources().getString(R.string.benefits_order_in_stock_0));
                    holder.getInStockView().setVisibility(View.VISIBLE);
                } else if (var.getUsageNum() == -999) {
                    holder.getInStockView().setText(holder.getPriceView().getContext().getResources().getString(R.string.benefits_order_in_stock));
                    holder.getInStockView().setVisibility(View.VISIBLE);
                } else if ((var.isMailIndicator() == 1
                        || var.isMailIndicator() == 10) && benefitDetails.getDisplayOrder() > 0) {
                    String oneItem = String.format(holder.getInStockView().getContext().getResources().getString(R.string.benefits_order_one_plus_one), benefitDetails.getDisplayOrder());
                    holder.getInStockView().setText(oneItem);
                    holder.getInStockView().setVisibility(View.VISIBLE);
                } else {
                    holder.getInStockView().setVisibility(View.GONE);
                }

                // The price view shows the single-unit getGen value, not the row total.
                String floaterString = String.format(holder.getPriceView().getContext().getResources().getString(R.string.benefits_order_floater), var.getGen());
                holder.getPriceView().setText(floaterString);
                // The handlers parse this text back as the starting count, so it must always hold
                // a plain integer.
                holder.getQuantityText().setText(String.valueOf(benefitDetails.getDisplayOrder()));

                // The minus icon is greyed whenever the count is 0.
                holder.getMinusButton().setImageResource(benefitDetails.getDisplayOrder() == 0 ? R.drawable.ic_minus_greyed : R.drawable.ic_minus);

                // Fixed at bind time and captured by both handlers, so later quota changes don't
                // alter it until the row is rebound. With a usage number above 0: one variant
                // gives 1; mail indicator 2, 1 or 10 gives the current quota capped at 2; anything
                // else gives the usage number capped at 99, for example 150 gives 99 and 5 gives
                // 5. A usage number of 0 or less gives 0.
                final int maxBenefitItems;
                if (var.getUsageNum() > 0) {
                    if (var.getVariants() == 1) {
                        maxBenefitItems = 1;
                        // This caps the shared remainingQuota at 1, so rows bound later see a
                        // quota of at most 1.
                        remainingQuota = Math.min(remainingQuota, 1);
                    } else {
                        if (var.isMailIndicator() == 2 || var.isMailIndicator() == 1
                                || var.isMailIndicator() == 10) {
                            // Uses the quota at the moment of binding; for example a quota of 1
                            // gives a maximum of 1.
                            maxBenefitItems = remainingQuota > 2 ? 2 : remainingQuota;
                        } else {
                            maxBenefitItems = var.getUsageNum() < 99 ? var.getUsageNum() : 99;
                        }
                    }
                } else {
                    maxBenefitItems = 0;
                }

                // The tag carries the item bound now, so the handler updates that item even though
                // the holder may later be rebound.
                holder.getMinusButton().setTag(benefitDetails);
                // Does nothing when the usage number is not above 0, or when the displayed count
                // is already 0.
                holder.getMinusButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BenefitDetails benefit = (BenefitDetails) v.getTag();
                        int currCount = Integer.parseInt(holder.getQuantityText().getText().toString());
                        if (var.getUsageNum() > 0) {
                            if (var.isMailIndicator() == 1 || var.isMailIndicator() == 10) {
                                if (currCount > 0) {
                                    currCount--;
                                    holder.getQuantityText().setText(String.valueOf(currCount));

                                    if (currCount > 0) {
                                        String oneItem = String.format(holder.getInStockView().getContext().getResources().getString(R.string.benefits_order_one_plus_one), currCount);
                                        holder.getInStockView().setText(oneItem);
                                        holder.getInStockView().setVisibility(View.VISIBLE);
                                    } else if (currCount == 0) {
                                        holder.getInStockView().setVisibility(View.GONE);
                                    }

                                    // Gives back what the plus button took: 1 for indicator 1 and
                                    // 2 for indicator 10. For example, an indicator 10 row going
                                    // from 1 to 0 raises a quota of 3 to 5.
                                    if (var.isMailIndicator() == 1) {
                                        remainingQuota += 1;
                                    } else if (var.isMailIndicator() == 10) {
                                        remainingQuota += 2;
                                    }

                                    benefit.setDisplayOrder(benefit.getDisplayOrder() - 1);
                                    // Rebinding the last position makes a footer there recompute
                                    // its total and its enabled state.
                                    notifyItemChanged(getItemCount() - 1);
                                }
                            } else {
                                // Rows with any other indicator give back 1 per unit.
                                if (currCount > 0) {
                                    currCount--;
                                    holder.getQuantityText().setText(String.valueOf(currCount));
                                    remainingQuota += 1;

                                    benefit.setDisplayOrder(benefit.getDisplayOrder() - 1);
                                    notifyItemChanged(getItemCount() - 1);
                                }
                            }

                            if (currCount == 0) {
                                holder.getMinusButton().setImageResource(R.drawable.ic_minus_greyed);
                            }
                        }
                    }
                });

                holder.getPlusButton().setTag(benefitDetails);
                // Three branches keyed on the mail indicator, each with its own limit test and
                // quota cost; nothing happens when the usage number is not above 0.
                holder.getPlusButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BenefitDetails benefit = (BenefitDetails) v.getTag();
                        String validationString = null;
                        int currCount = Integer.parseInt(holder.getQuantityText().getText().toString());
                        if (var.getUsageNum() > 0) {
                            if (var.isMailIndicator() == 1) {
                                // Indicator 1 needs the count below the maximum and a quota other
                                // than 0, and each unit costs 1 from the quota.
                                if (currCount < maxBenefitItems && remainingQuota != 0) {
                                    currCount += 1;
                                    holder.getQuantityText().setText(String.valueOf(currCount));

                                    if (currCount > 0) {
                                        String oneItem = String.format(holder.getInStockView().getContext().getResources().getString(R.string.benefits_order_one_plus_one), currCount);
                                        holder.getInStockView().setText(oneItem);
                                        holder.getInStockView().setVisibility(View.VISIBLE);
                                    } else if (currCount == 0) {
                                        holder.getInStockView().setVisibility(View.GONE);
                                    }

                                    remainingQuota -= 1;

                                    benefit.setDisplayOrder(benefit.getDisplayOrder() + 1);
                                    notifyItemChanged(getItemCount() - 1);
                                } else {
                                    // At the maximum with quota left, the more-max string is
                                    // chosen. With no quota left, the choice depends on whether
                                    // the variant count is 1. If neither holds, validationString
                                    // stays null and is passed on as null.
                                    if (maxBenefitItems == currCount && remainingQuota != 0) {
                                        validationString = holder.getPlusButton().getContext().getString(R.string.benefits_order_more_max);
                                    } else if (remainingQuota == 0) {
                                        if (var.getVariants() == 1) {
                                            validationString = holder.getPlusButton().getContext().getString(R.string.benefits_order_more_limit_type);
                                        } else {
                                            validationString = holder.getPlusButton().getContext().getString(R.string.benefits_order_more_eligibility);
                                        }
                                    }

                                    if (listener != null) {
                                        listener.showValidationError(validationString);
                                    }

                                    // Each rejected plus click in this branch is also logged to
                                    // EventTracker, with the validation string as the event label.
                                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
                                            holder.getPlusButton().getContext().getString(R.string.analytics_category_notif_ben),
                                            holder.getPlusButton().getContext().getString(R.string.analytics_action_ben_oreder_validation),
                                            validationString
                                    );
                                }
                            } else if (var.isMailIndicator() == 10) {
                                // Indicator 10 needs at least 2 quota per unit; for example, with
                                // a quota of 3 the first click leaves 1, and the next click is
                                // rejected.
                                if (currCount < maxBenefitItems && remainingQuota >= 2) {
                                    currCount += 1;
                                    holder.getQuantityText().setText(String.valueOf(currCount));

                                    if (currCount > 0) {
                                        String oneItem = String.format(holder.getInStockView().getContext().getResources().getString(R.string.benefits_order_one_plus_one), currCount);
                                        holder.getInStockView().setText(oneItem);
                                        holder.getInStockView().setVisibility(View.VISIBLE);
                                    } else if (currCount == 0) {
                                        holder.getInStockView().setVisibility(View.GONE);
                                    }

                                    remainingQuota -= 2;

                                    benefit.setDisplayOrder(benefit.getDisplayOrder() + 1);
                                    notifyItemChanged(getItemCount() - 1);
                                } else {
                                    // The message depends on the parity of the maximum: an even
                                    // maximum (0 or 2) picks one string and an odd one (1) picks
                                    // the other.
                                    if (maxBenefitItems % 2 == 0) {
                                        validationString = holder.getPlusButton().getContext().getString(R.string.benefits_order_more_eligibility_tr_10);
                                    } else {
                                        validationString = holder.getPlusButton().getContext().getString(R.string.benefits_order_more_max_mega);
                                    }

                                    if (listener != null) {
                                        listener.showValidationError(validationString);
                                    }

                                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
                                            holder.getPlusButton().getContext().getString(R.string.analytics_category_notif_ben),
                                            holder.getPlusButton().getContext().getString(R.string.analytics_action_ben_oreder_validation),
                                            validationString
                                    );
                                }
                            } else {
                                // Only maxBenefitItems limits this branch; remainingQuota is
                                // reduced here but never tested.
                                if (currCount < maxBenefitItems) {
                                    currCount += 1;
                                    holder.getQuantityText().setText(String.valueOf(currCount));

                                    remainingQuota -= 1;

                                    benefit.setDisplayOrder(benefit.getDisplayOrder() + 1);
                                    notifyItemChanged(getItemCount() - 1);
                                } else {
                                    // Unlike the two branches above, this rejection is not logged
                                    // to analytics.
                                    validationString = holder.getPlusButton().getContext().getString(R.string.benefits_order_more_in_stock);
                                    if (listener != null) {
                                        listener.showValidationError(validationString);
                                    }
                                }
                            }

                            // A count of exactly 1 after a click means it rose from 0, so the
                            // minus icon switches back from greyed.
                            if (currCount == 1) {
                                holder.getMinusButton().setImageResource(R.drawable.ic_minus);
                            }
                        }
                    }
                });

                // The overlay's touch listener returns true and so consumes every touch, which
                // blocks the plus and minus buttons beneath it. It is shown when editable is true
                // or when the usage number is below 1.
                if (editable || var.getUsageNum() < 1) {
                    holder.getOverlayView().setVisibility(View.VISIBLE);
                    holder.getOverlayView().setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                } else {
                    holder.getOverlayView().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the subtitle with clickable occurrences of the benefits_order_match strings, sets the
     * section title, and wires the terms button with this section's title and code.
     */
    public void bindSectionHeader(SectionHeaderViewHolder holder, int position) {
        BenefitDetails benefitDetails = getItem(position);
        if (benefitDetails != null) {
            if (TextUtils.isEmpty(benefitDetails.getSubtitle())) {
                holder.getEligibilityView().setVisibility(View.GONE);
            } else {
                String text = benefitDetails.getSubtitle();
                String[] match = holder.getEligibilityView().getResources().getStringArray(R.array.benefits_order_match);
                SpannableString spannableString = new SpannableString(text);
                // The click goes to onAuthenticatedClick when AppSession's hasCardKey() returns true, and to
                // onGuestClick otherwise. Nothing happens without a listener.
                ClickableSpan fullClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() ) {
                            if( listener != null ) {
                                listener.onAuthenticatedClick();
                            }
                        } else {
                            if( listener != null ) {
                                listener.onGuestClick();
                            }
                        }
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Links are drawn in one fixed color with no underline.
                        ds.setColor(Color.parseColor("#036cf0"));
                        ds.setUnderlineText(false);
                    }
                };
                // Every occurrence of each match string gets its own span, and each of these spans
                // passes its onClick and its draw state to fullClickableSpan, which is itself
                // never attached. The search resumes after the end of each hit, so "a b a" with
                // match "a" gives spans at 0 to 1 and 4 to 5, while "aaa" with match "aa" gives
                // only 0 to 2.
                for (String matchItem : match) {
                    if (text.contains(matchItem)) {
                        int startIndex = text.indexOf(matchItem);
                        while (startIndex >= 0) {
                            int lastIndex = startIndex + matchItem.length();
                            // A new span object is needed for each occurrence, because setting the
                            // same span object again moves its existing range instead of adding
                            // another.
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    fullClickableSpan.onClick(widget);
                                }
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    fullClickableSpan.updateDrawState(ds);
                                }
                            }, startIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startIndex = text.indexOf(matchItem, startIndex + matchItem.length());
                        }
                    }
                }
                // Without LinkMovementMethod, the ClickableSpans in the text would not receive
                // taps.
                holder.getEligibilityView().setMovementMethod(LinkMovementMethod.getInstance());
                holder.getEligibilityView().setText(spannableString);
                holder.getEligibilityView().setVisibility(View.VISIBLE);
            }
            // The title is set whether or not the eligibility line is shown.
            holder.getSectionTitleView().setText(benefitDetails.getTitle());

            // The section terms data holds the title and code, while the footer's holds a label
            // and getAtext; the listener gets both kinds through onTermsClicked.
            String[] data = new String[2];
            data[0] = benefitDetails.getTitle();
            data[1] = benefitDetails.getCode();
            holder.getTermsButton().setTag(data);
            holder.getTermsButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] tag = (String[]) v.getTag();
                    if (listener != null) {
                        listener.onTermsClicked(tag);
                    }
                }
            });
        }
    }

    public void setListener(BenefitsOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Any benefit index other than 0 to 3 maps to -1, for which onCreateViewHolder returns null.
     */
    @Override
    public int getItemViewType(int position) {
        switch (getBenefitIndex(position)) {
            case 0:
                return VIEW_TYPE_HEADER;
            case 1:
                return VIEW_TYPE_SECTION;
            case 2:
                return VIEW_TYPE_ITEM;
            case 3:
                return VIEW_TYPE_FOOTER;
            default:
                return -1;
        }
    }

    /**
     * The venue image height is set once, when the holder is created, not on each bind.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private View rootLayout;
        private ImageView venueImage;
        private TextView titleView;
        private TextView benefitsTitleView;
        private TextView benefitsSubTitleView;

        public HeaderViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.benefits_order_root_rel);
            venueImage = (ImageView) view.findViewById(R.id.benefits_order_venue_image);
            venueImage.setLayoutParams(configureVenueImage(venueImage));
            titleView = (TextView) view.findViewById(R.id.benefits_order_title);
            benefitsTitleView = (TextView) view.findViewById(R.id.benefits_order_benefits_title);
            benefitsSubTitleView = (TextView) view.findViewById(R.id.benefits_order_benefits_sub_title);
        }

        ImageView getVenueImage() {
            return venueImage;
        }

        TextView getTitleView() {
            return titleView;
        }

        TextView getBenefitsTitleView() {
            return benefitsTitleView;
        }

        TextView getBenefitsSubTitleView() {
            return benefitsSubTitleView;
        }
    }

    /**
     * The handlers in bindRegularItem read the quantity text back as the current count, and they
     * toggle the minus icon and the in-stock line directly on this holder.
     */
    public class RegularItemViewHolder extends RecyclerView.ViewHolder {

        private TextView benefitsTitleView;
        private TextView expDateView;
        private TextView inStockView;
        private ImageButton minusButton;
        private ImageButton plusButton;
        private TextView quantityText;
        private TextView locationView;
        private TextView priceView;
        private TextView dueInDateView;
        private FrameLayout overlayView;

        public RegularItemViewHolder(View view) {
            super(view);
            benefitsTitleView = (TextView) view.findViewById(R.id.benefits_order_benefits_title);
            expDateView = (TextView) view.findViewById(R.id.benefits_order_benefits_exp_date);
            inStockView = (TextView) view.findViewById(R.id.benefits_order_benefits_in_stock);
            priceView = (TextView) view.findViewById(R.id.benefits_order_price);
            dueInDateView = (TextView) view.findViewById(R.id.benefits_order_benefits_due_in_date);
            locationView = (TextView) view.findViewById(R.id.benefits_order_benefits_location);
            overlayView = (FrameLayout) view.findViewById(R.id.benefits_order_overlay);
            minusButton = (ImageButton) view.findViewById(R.id.benefit_quan_minus);
            plusButton = (ImageButton) view.findViewById(R.id.benefit_quan_plus);
            quantityText = (TextView) view.findViewById(R.id.benefit_quan_text);
        }

        TextView getBenefitsTitleView() {
            return benefitsTitleView;
        }

        TextView getExpDateView() {
            return expDateView;
        }

        TextView getInStockView() {
            return inStockView;
        }

        ImageButton getMinusButton() {
            return minusButton;
        }

        ImageButton getPlusButton() {
            return plusButton;
        }

        TextView getQuantityText() {
            return quantityText;
        }

        TextView getLocationView() {
            return locationView;
        }

        TextView getPriceView() {
            return priceView;
        }

        TextView getDueInDateView() {
            return dueInDateView;
        }

        FrameLayout getOverlayView() {
            return overlayView;
        }
    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionTitleView;
        private TextView eligibilityView;
        private ImageButton termsButton;

        public SectionHeaderViewHolder(View view) {
            super(view);
            sectionTitleView = (TextView) view.findViewById(R.id.benefits_order_section_title);
            termsButton = (ImageButton) view.findViewById(R.id.benefits_order_section_terms_of_order);
            eligibilityView = (TextView) view.findViewById(R.id.benefits_order_section_eligibility);
        }

        TextView getSectionTitleView() {
            return sectionTitleView;
        }

        ImageButton getTermsButton() {
            return termsButton;
        }

        TextView getEligibilityView() {
            return eligibilityView;
        }
    }

    /**
     * The footer's priceView acts as the confirm control: bindFooter swaps its background and
     * attaches or clears its click listener.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private TextView amountView;
        private TextView termsOfView;
        private TextView priceView;

        public FooterViewHolder(View view) {
            super(view);
            amountView = (TextView) view.findViewById(R.id.benefits_order_amount);
            termsOfView = (TextView) view.findViewById(R.id.benefits_order_terms_of);
            priceView = (TextView) view.findViewById(R.id.benefits_order_price);
        }

        TextView getAmountView() {
            return amountView;
        }

        TextView getTermsOfView() {
            return termsOfView;
        }

        TextView getPriceView() {
            return priceView;
        }
    }

    /**
     * onConfirmed receives the full item list. onTermsClicked receives a two-element array whose
     * contents depend on whether the footer or a section sent it. showValidationError can receive
     * null. The two remaining callbacks come from the eligibility links in section headers.
     */
    public interface BenefitsOrderListener {
        void onOrderConfirmed(List<BenefitDetails> items);
        void onTermsClicked(String[] data);
        void showValidationError(String error);
        void onAuthenticatedClick();
        void onGuestClick();
    }
}
