/*
 * Feeds a ListView-style widget with profit notices, reusing row views through the convertView and
 * tag pattern. Each holder keeps the bean it last bound. A tap on a row first tries to open the
 * place-order flow and then records two analytics events for the commodity. The order flow goes
 * through MarketStatusManager, whose callback shows PlaceOrderDialog with the built parameters.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.smart.base.utils.SpannableUtils;

import com.orhanobut.logger.Logger;
import com.smart.dntz.R;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.ProfitNoticeBean;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.manager.MarketStatusManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.dialog.PlaceOrderDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<ProfitNoticeBean> beans;

    public ProfitNoticeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setBeans(List<ProfitNoticeBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is not reached before setBeans has been called.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public ProfitNoticeBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated, and its holder stored as the tag, only when there is no view to
        // reuse; a recycled view hands back its stored holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profit_notice, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProfitNoticeBean bean = getItem(position);
        viewHolder.bind(bean);
        return convertView;
    }

    public class ViewHolder implements View.OnClickListener{

        private TextView nameTv;
        private TextView profitTv;
        private TextView commodityNameTv;
        /**
         * Replaced on every bind, so a click always acts on the notice the row currently shows.
         */
        private ProfitNoticeBean bean;

        public ViewHolder(View convertView) {
            nameTv = convertView.findViewById(R.id.name_tv);
            profitTv = convertView.findViewById(R.id.profit_tv);
            commodityNameTv = convertView.findViewById(R.id.commodity_name_tv);
            convertView.setOnClickListener(this);
        }

        public void bind(ProfitNoticeBean bean) {
            this.bean = bean;
            nameTv.setText(bean.getNickname());
            commodityNameTv.setText("订购["+bean.getCommodityName()+"]");

            SpannableStringBuilder profitSsb = new SpannableStringBuilder("盈利");
            // toPlainString keeps the gain amount out of exponent notation.
            SpannableUtils.setColorSpan(context, profitSsb, bean.getGainMoney().toPlainString(), R.color.color_EB5455);
            profitSsb.append("元");
            profitTv.setText(profitSsb);
        }

        @Override
        public void onClick(View v) {
            Logger.d("dfdasfsdf");
            // The tracking calls below run after placeOrder, whether or not the user is logged in.
            placeOrder(v.getContext(), bean);
            Map<String, String> params = new HashMap<String, String>(){};
            params.put("commodityName", bean.getCommodityName());
            EventTracker.trackEvent(v.getContext(), "index_profit_notice_click", params);
            ActionAnalytics.trackElementClick("盈利播报",
                    "product_name",
                    bean.getCommodityName());
        }

        private void placeOrder(Context context, ProfitNoticeBean bean) {
            // For a logged-out user, the only action is LoginActivity.trackLoginShow with the
            // source label; no order parameters are built.
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.trackLoginShow("首页-盈利播报");
                return;
            }

            if (bean == null) {
                return;
            }

            CreateOrderDialogParams params = CreateOrderDialogParams.builder(bean.getCommodityId())
                    .option(CreateOrderDialogParams.Option.CREATE_ORDER)
                    .openDirector(1)
                    .build();
            MarketStatusManager instance = MarketStatusManager.getInstance();
            // The trade-time check and the callback share the manager singleton, and setCallback
            // replaces any earlier callback on each click.
            instance.checkTradeTime(bean.getCommodityId(), MarketStatusOption.CREATE_ORDER, params, ProfitNoticeAdapter.this.context);
            instance.setCallback((option, param)-> {
                showPlaceOrderDialog(option,  param);
            });
        }

        private void showPlaceOrderDialog(MarketStatusOption option, Object param) {
            // Uses the adapter's context; the cast requires param to be a CreateOrderDialogParams.
            PlaceOrderDialog.show(context, (CreateOrderDialogParams) param);
        }
    }

}
