/*
 * Drives the multi-section home feed. The row list holds only Integer view-type codes, while the
 * data for each section lives in separate fields that each bound holder reads in full. Every
 * public setter stores its list and calls rebuildItems, which recomputes the rows from the trade
 * config flags, the login state and which lists are non-empty, then refreshes the whole list.
 * Non-empty feed lists also become tabs of a synthesis section; the holder reports tab taps back
 * through onSynthesisChanged, and only the chosen tab's content row is added. Dismissed notices
 * are kept as a comma-joined key string together with the day they were saved, and are filtered
 * out before being stored.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.SpUtils;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.bean.DailyProfitResult;
import com.smart.dntz.bean.ExpertAnalysisBean;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.bean.GainSquareBean;
import com.smart.dntz.bean.HomeMallBean;
import com.smart.dntz.bean.HomeMenuBean;
import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.bean.MessageBean;
import com.smart.dntz.bean.NewsBean;
import com.smart.dntz.bean.ProfitNoticeBean;
import com.smart.dntz.constant.SynthesisType;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.ui.holder.BannerViewHolder;
import com.smart.dntz.ui.holder.CommodityHolder;
import com.smart.dntz.ui.holder.DividerViewHolder;
import com.smart.dntz.ui.holder.ExpertAnalysisViewHolder;
import com.smart.dntz.ui.holder.FollowOrderViewHolder;
import com.smart.dntz.ui.holder.GainSquareViewHolder;
import com.smart.dntz.ui.holder.HomeNewsViewHolder;
import com.smart.dntz.ui.holder.MallViewHolder;
import com.smart.dntz.ui.holder.MenuViewHolder;
import com.smart.dntz.ui.holder.NotLoginViewHolder;
import com.smart.dntz.ui.holder.NoticeViewHolder;
import com.smart.dntz.ui.holder.ProfitNoticeViewHolder;
import com.smart.dntz.ui.holder.RecoveryPriceViewHolder;
import com.smart.dntz.ui.holder.SynthesisHolder;
import com.smart.dntz.ui.holder.TopViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Also acts as the synthesis holder's tab listener, so a tab tap rebuilds the rows through
 * setSynthesisIndex.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SynthesisHolder.OnSynthesisChangedListener {

    /**
     * View-type codes. The same values are stored in items, so each row's type is the entry
     * itself.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_MENU = 2;
    private static final int TYPE_NOTICE = 3;
    private static final int TYPE_COMMODITY = 4;
    private static final int TYPE_SYNTHESIS = 5;
    private static final int TYPE_FOLLOW_ORDER = 6;
    private static final int TYPE_GAIN_SQUARE = 7;
    private static final int TYPE_NEWS = 8;
    private static final int TYPE_EXPERT_ANALYSIS = 9;
    private static final int TYPE_DIVIDER = 10;
    private static final int TYPE_PROFIT_NOTICE = 11;
    private static final int TYPE_NOT_LOGIN = 12;
    private static final int TYPE_HOME_MALL = 13;
    private static final int TYPE_RECOVERY_PRICE = 25;
    /**
     * Preference keys: one holds the day the closed list belongs to, the other holds the
     * comma-joined closed notice keys.
     */
    private static final String NOTICE_CLOSE_DATE_KEY = "home_notice_closed_date";
    private static final String NOTICE_CLOSE_KEY_KEY = "home_notice_closed_keys";

    /**
     * Ordered row list, cleared and refilled on every data change. Every entry added in this class
     * is one of the TYPE_ codes.
     */
    private List<Object> items;
    /**
     * Tabs of the synthesis section. rebuildItems refills this same list instance in place, and it
     * is handed to the SynthesisHolder both at creation and on each bind.
     */
    private List<SynthesisType> synthesisTypes;
    /**
     * The last-created holder of each of these types is kept so that methods outside binding, such
     * as refreshTopHolder and setHoldersVisible, can reach it. Each stays null until RecyclerView
     * first creates that row.
     */
    private TopViewHolder topHolder;
    private BannerViewHolder bannerHolder;
    private MenuViewHolder menuHolder;
    private NoticeViewHolder noticeHolder;
    private CommodityHolder commodityHolder;
    /**
     * Position in synthesisTypes of the selected tab. rebuildItems resets it to 0 when it falls
     * outside the current tabs.
     */
    private int synthesisIndex = 0;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds only notices not closed today. rebuildItems nulls it when trade is hidden.
     */
    private List<MessageBean> notices;
    private List<BannerBean> banners;
    private List<HomeMenuBean> menus;
    private List<CommodityPriceBean> commodities;
    private List<FollowOrderBean> followOrders;
    private List<GainSquareBean> gainSquares;
    private List<NewsBean> news;
    private List<ExpertAnalysisBean> expertAnalyses;
    private List<ProfitNoticeBean> profitNotices;
    private List<MasterBean> masters;
    private List<DailyProfitResult.DailyProfitBean> dailyProfits;
    private List<HomeMallBean> homeMalls;

    public HomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        synthesisTypes = new ArrayList<>();
    }

    /**
     * Changing the tab swaps the content row under the synthesis section, so the rows are rebuilt,
     * not just rebound.
     */
    private void setSynthesisIndex(int index) {
        this.synthesisIndex = index;
        rebuildItems();
    }

    /**
     * Called from a notice row's close button. The key is persisted first so the refilter below
     * already excludes this notice; the rebuild then drops the notice section if nothing is left.
     */
    private void closeNotice(MessageBean notice) {
        saveClosedNotice(notice);
        if (notices != null) {
            notices = filterClosedNotices(notices);
        }
        rebuildItems();
    }

    /**
     * Returns the input itself when it is null or empty, or when nothing has been closed today.
     * Otherwise it returns a new list without the closed notices, in the original order.
     */
    private List<MessageBean> filterClosedNotices(List<MessageBean> source) {
        if (source == null || source.isEmpty()) {
            return source;
        }
        Set<String> closedNoticeKeys = getClosedNoticeKeys();
        if (closedNoticeKeys.isEmpty()) {
            return source;
        }
        List<MessageBean> filtered = new ArrayList<>();
        for (MessageBean notice : source) {
            if (!closedNoticeKeys.contains(noticeKey(notice))) {
                filtered.add(notice);
            }
        }
        return filtered;
    }

    // Uses the id when present, otherwise a hash of title and link.
    private String noticeKey(MessageBean notice) {
        // A null notice maps to the empty key, which is skipped when the stored keys are split
        // back apart.
        if (notice == null) {
            return "";
        }
        // An id of 0 counts as absent. Two id-less notices with the same title and link get the
        // same key, so closing one hides both.
        if (notice.getId() != 0) {
            return String.valueOf(notice.getId());
        }
        // Keys are decimal digits with an optional minus sign, so they never contain the comma
        // used as separator.
        return String.valueOf((notice.getTitle() + "|" + notice.getLink()).hashCode());
    }

    // Closed notices are remembered only for the current day.
    private Set<String> getClosedNoticeKeys() {
        // Reading also performs the daily reset: when the stored day is missing or differs from
        // today, the day is overwritten and the stored keys are cleared, so yesterday's dismissals
        // never hide today's notices.
        String today = getTodayDate();
        String closeDate = SpUtils.getString(NOTICE_CLOSE_DATE_KEY, null);
        if (!today.equals(closeDate)) {
            SpUtils.putString(NOTICE_CLOSE_DATE_KEY, today);
            SpUtils.putString(NOTICE_CLOSE_KEY_KEY, null);
            // Both paths return a fresh mutable HashSet, which saveClosedNotice relies on when it
            // adds to it.
            return new HashSet<>();
        }

        String keysText = SpUtils.getString(NOTICE_CLOSE_KEY_KEY, null);
        Set<String> keys = new HashSet<>();
        if (keysText == null || keysText.length() == 0) {
            return keys;
        }
        // Empty segments, such as one produced by an empty key, are skipped.
        for (String key : keysText.split(",")) {
            if (key.length() > 0) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Eight-digit year, month and day in the device's default time zone, so comparing these
     * strings compares calendar days.
     */
    private String getTodayDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                .format(System.currentTimeMillis());
    }

    /**
     * Joins the keys with commas and no trailing separator; an empty set gives an empty string.
     * HashSet order is arbitrary, and reading the keys back does not depend on it.
     */
    private String joinKeys(Set<String> keys) {
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(key);
        }
        return builder.toString();
    }

    /**
     * Treats null the same as empty, so a section whose data never arrived is left out.
     */
    private boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Reads first so that keys from a stale day are dropped before the new key is added; both
     * preferences are then rewritten together.
     */
    private void saveClosedNotice(MessageBean notice) {
        Set<String> keys = getClosedNoticeKeys();
        keys.add(noticeKey(notice));
        SpUtils.putString(NOTICE_CLOSE_DATE_KEY, getTodayDate());
        SpUtils.putString(NOTICE_CLOSE_KEY_KEY, joinKeys(keys));
    }

    /**
     * Each setter triggers a full rebuild, so setting several lists in a row rebuilds once per
     * call.
     */
    public void setFollowOrders(List<FollowOrderBean> followOrders) {
        this.followOrders = followOrders;
        rebuildItems();
    }

    public void setGainSquares(List<GainSquareBean> gainSquares) {
        this.gainSquares = gainSquares;
        rebuildItems();
    }

    public void setHomeMalls(List<HomeMallBean> homeMalls) {
        this.homeMalls = homeMalls;
        rebuildItems();
    }

    public void setHomeMenus(List<HomeMenuBean> menus) {
        this.menus = menus;
        rebuildItems();
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
        rebuildItems();
    }

    /**
     * Filtering on entry keeps notices closed earlier today hidden when fresh data arrives.
     */
    public void setNotices(List<MessageBean> notices) {
        this.notices = filterClosedNotices(notices);
        rebuildItems();
    }

    public void setProfitNotices(List<ProfitNoticeBean> profitNotices) {
        this.profitNotices = profitNotices;
        rebuildItems();
    }

    /**
     * Masters, like daily profits, feed the follow-order row but do not affect which rows appear.
     */
    public void setMasters(List<MasterBean> masters) {
        this.masters = masters;
        rebuildItems();
    }

    /**
     * Updates only the most recently created top holder, and does nothing until that row exists.
     */
    public void refreshTopHolder() {
        if (topHolder != null) {
            topHolder.setLoginState(UserManager.getInstance().isLogin());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row added by rebuildItems is an Integer, so this class's own data never reaches
        // the else branch. That branch would return the base adapter's default of 0, which equals
        // TYPE_TOP.
        Object item = items.get(position);
        int type;
        if (item instanceof Integer) {
            type = (int) item;
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public void onSynthesisChanged(int index) {
        setSynthesisIndex(index);
    }

    /**
     * Lets a caller start or stop banner auto-play and notice flipping together. Holders that were
     * never created are skipped.
     */
    public void setHoldersVisible(boolean visible) {
        if (bannerHolder != null) {
            bannerHolder.setAutoPlay(visible);
        }
        if (noticeHolder != null) {
            noticeHolder.setFlipping(visible);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each section holder receives the whole stored list rather than a single item. TYPE_TOP
        // and TYPE_DIVIDER have no case here; the top row changes only through refreshTopHolder
        // and setTopVisible.
        switch (holder.getItemViewType()) {
            case TYPE_NOTICE:
                ((NoticeViewHolder) holder).setNotices(notices);
                break;
            case TYPE_BANNER:
                ((BannerViewHolder) holder).setBanners(banners);
                break;
            case TYPE_MENU:
                ((MenuViewHolder) holder).setMenus(menus);
                break;
            case TYPE_COMMODITY:
                ((CommodityHolder) holder).setCommodities(commodities);
                break;
            // The current tabs and selected index are passed on every bind, so a rebuild that
            // resets the index is reflected in the tab strip.
            case TYPE_SYNTHESIS:
                ((SynthesisHolder) holder).bind(synthesisTypes, synthesisIndex);
                break;
            // The follow-order row combines three lists; setMasters and setDailyProfits rebuild
            // just like setFollowOrders.
            case TYPE_FOLLOW_ORDER:
                ((FollowOrderViewHolder) holder).bind(followOrders, masters, dailyProfits);
                break;
            case TYPE_GAIN_SQUARE:
                ((GainSquareViewHolder) holder).setGainSquares(gainSquares);
                break;
            case TYPE_NEWS:
                ((HomeNewsViewHolder) holder).setNews(news);
                break;
            case TYPE_EXPERT_ANALYSIS:
                ((ExpertAnalysisViewHolder) holder).setExpertAnalyses(expertAnalyses);
                break;
            case TYPE_HOME_MALL:
                ((MallViewHolder) holder).setMalls(homeMalls);
                break;
            case TYPE_PROFIT_NOTICE:
                ((ProfitNoticeViewHolder) holder).setNotices(profitNotices);
                break;
            // Coupon data is read from ConfigManager at bind time and is not stored in this
            // adapter.
            case TYPE_NOT_LOGIN:
                ((NotLoginViewHolder) holder).setCouponData(ConfigManager.getInstance().getNewRegisterCoupon());
                break;
            // Reuses the commodity list shown by TYPE_COMMODITY. Which of the two rows appears
            // depends on the trade flag in rebuildItems.
            case TYPE_RECOVERY_PRICE:
                ((RecoveryPriceViewHolder) holder).setProducts(commodities);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TOP:
                // Assigns both the returned holder and the tracked field, so a recreated top row
                // replaces the earlier reference.
                holder = topHolder = new TopViewHolder(
                        inflater.inflate(R.layout.type_view_top, parent, false));
                break;
            case TYPE_BANNER:
                holder = bannerHolder = new BannerViewHolder(
                        inflater.inflate(R.layout.type_view_banner, parent, false));
                break;
            case TYPE_MENU:
                holder = menuHolder = new MenuViewHolder(
                        inflater.inflate(R.layout.type_view_menu, parent, false));
                break;
            case TYPE_NOTICE:
                // The notice holder gets closeNotice as its close callback, which persists the
                // dismissal and rebuilds.
                holder = noticeHolder = new NoticeViewHolder(
                        inflater.inflate(R.layout.type_view_notice, parent, false), this::closeNotice);
                break;
            case TYPE_COMMODITY:
                holder = commodityHolder = new CommodityHolder(
                        inflater.inflate(R.layout.type_view_commodity, parent, false));
                break;
            case TYPE_SYNTHESIS:
                // Receives this adapter as tab listener and the same synthesisTypes instance that
                // rebuildItems refills.
                holder = new SynthesisHolder(inflater.inflate(R.layout.type_view_synthesis, parent, false), this, synthesisTypes);
                break;
            case TYPE_FOLLOW_ORDER:
                holder = new FollowOrderViewHolder(
                        inflater.inflate(R.layout.type_view_follow_order, parent, false));
                break;
            case TYPE_GAIN_SQUARE:
                holder = new GainSquareViewHolder(
                        inflater.inflate(R.layout.type_view_gain_square, parent, false));
                break;
            case TYPE_NEWS:
                holder = new HomeNewsViewHolder(
                        inflater.inflate(R.layout.type_view_news, parent, false));
                break;
            case TYPE_EXPERT_ANALYSIS:
                holder = new ExpertAnalysisViewHolder(
                        inflater.inflate(R.layout.type_view_expert_analysis, parent, false));
                break;
            case TYPE_DIVIDER:
                holder = new DividerViewHolder(
                        inflater.inflate(R.layout.type_view_divider, parent, false));
                break;
            case TYPE_PROFIT_NOTICE:
                holder = new ProfitNoticeViewHolder(
                        inflater.inflate(R.layout.type_view_profit_notice, parent, false));
                break;
            case TYPE_NOT_LOGIN:
                holder = new NotLoginViewHolder(
                        inflater.inflate(R.layout.type_view_not_login, parent, false));
                break;
            case TYPE_HOME_MALL:
                // The mall row is a RecyclerView created in code with the adapter's context, not
                // an inflated layout.
                holder = new MallViewHolder(
                        new RecyclerView(context)
                );
                break;
            case TYPE_RECOVERY_PRICE:
                holder = new RecoveryPriceViewHolder(
                        inflater.inflate(R.layout.layout_home_recovery_price, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Row order when trade is shown: top, then the notice row if any, then the banner when logged
     * in or the not-login row otherwise, then menu, commodity and profit notice, then the divider,
     * the synthesis tabs and one content row. With trade hidden, the rows are the recovery price
     * row if there are commodities, then the divider. For example, with follow orders empty but
     * gain squares and news present, the tabs are GAIN_SQUARE and HOT_NEWS, and an index of 1 adds
     * TYPE_NEWS.
     */
    public void rebuildItems() {
        items.clear();
        synthesisTypes.clear();

        // Both flags are read fresh on every rebuild, so a config change takes effect on the next
        // setter call or explicit rebuild.
        boolean showTrade = ConfigManager.getInstance().isShowTrade();
        boolean tradeVisible = ConfigManager.getInstance().isTradeVisible();

        // Clearing these fields discards the data. If the flag turns back on, these sections stay
        // empty until setNotices or setFollowOrders is called again.
        if (!showTrade) {
            notices = null;
        }
        if (!tradeVisible) {
            followOrders = null;
        }

        if (showTrade) {
            items.add(TYPE_TOP);
            if (!isEmpty(notices)) items.add(TYPE_NOTICE);

            // Logged-out users see the not-login row in place of the banner, even when banners
            // exist.
            if (UserManager.getInstance().isLogin()) {
                if (!isEmpty(banners)) items.add(TYPE_BANNER);
            } else items.add(TYPE_NOT_LOGIN);

            if (!isEmpty(menus)) items.add(TYPE_MENU);
            if (!isEmpty(commodities)) items.add(TYPE_COMMODITY);
            if (!isEmpty(profitNotices)) items.add(TYPE_PROFIT_NOTICE);
            // Tabs follow this fixed order, and each appears only for a non-empty list. None are
            // added when trade is hidden, so the synthesis section exists only in this branch.
            if (!isEmpty(followOrders)) synthesisTypes.add(SynthesisType.GAIN_FOLLOW);
            if (!isEmpty(gainSquares)) synthesisTypes.add(SynthesisType.GAIN_SQUARE);
            if (!isEmpty(news)) synthesisTypes.add(SynthesisType.HOT_NEWS);
            if (!isEmpty(expertAnalyses)) synthesisTypes.add(SynthesisType.EXPERT_ANALYSIS);
            if (!isEmpty(homeMalls)) synthesisTypes.add(SynthesisType.HOME_MALL);
        } else if (!isEmpty(commodities)) {
            items.add(TYPE_RECOVERY_PRICE);
        }
        // The divider is added in every case, so the list always has at least one row.
        items.add(TYPE_DIVIDER);

        if (synthesisTypes.size() > 0) {
            items.add(TYPE_SYNTHESIS);
            // The tab list may have shrunk since the index was selected.
            if (synthesisIndex >= synthesisTypes.size()) {
                synthesisIndex = 0;
            }
            // Maps the selected tab to its content row; exactly one content row is added.
            SynthesisType type = synthesisTypes.get(synthesisIndex);
            switch (type) {
                case GAIN_FOLLOW:
                    items.add(TYPE_FOLLOW_ORDER);
                    break;
                case HOT_NEWS:
                    items.add(TYPE_NEWS);
                    break;
                case EXPERT_ANALYSIS:
                    items.add(TYPE_EXPERT_ANALYSIS);
                    break;
                case HOME_MALL:
                    items.add(TYPE_HOME_MALL);
                    break;
                case GAIN_SQUARE:
                    items.add(TYPE_GAIN_SQUARE);
                    break;
            }
        }

        // The whole list is invalidated because rows may have been added, removed or reordered.
        notifyDataSetChanged();
    }

    /**
     * Affects only the top holder that already exists; one created later is not changed by this
     * call.
     */
    public void setTopVisible(boolean show) {
        if (topHolder != null) {
            topHolder.setVisible(show);
        }
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
        rebuildItems();
    }

    /**
     * Feeds both the commodity row and the recovery price row.
     */
    public void setCommodities(List<CommodityPriceBean> commodities) {
        this.commodities = commodities;
        rebuildItems();
    }

    /**
     * Used only by the follow-order row; it does not decide whether any row appears.
     */
    public void setDailyProfits(List<DailyProfitResult.DailyProfitBean> dailyProfits) {
        this.dailyProfits = dailyProfits;
        rebuildItems();
    }

    public void setExpertAnalyses(List<ExpertAnalysisBean> expertAnalyses) {
        this.expertAnalyses = expertAnalyses;
        rebuildItems();
    }

}
