/*
 * Turns a short path code plus RouteExtras into an Intent for a message or claim detail screen.
 * Four codes are recognised. An unknown code, a path that StringUtil.isNull rejects, or null
 * extras for the three claim codes all end with null.
 */
package app.router;

import android.content.Context;
import android.content.Intent;

import com.nordaria.taiyibao.home.message.MessageDetailsActivity;
import com.nordaria.taiyibao.insure.record.OfflineRecordDetailActivity;
import com.nordaria.taiyibao.insure.record.OnlineRecordDetailActivity;
import com.nordaria.taiyibao.insure.record.RapidSettlementClaimsDetailActivity;
import com.nordaria.utils.StringUtil;

public class RouteMatcher {
    public static Intent match(Context context, String path, RouteExtras routeExtras) {
        if (StringUtil.isNull(path)) {
            return null;
        }
        // MAIL copies the whole Bundle into the Intent, and still returns an Intent when
        // routeExtras is null.
        if (path.equals("MAIL")) {//消息中心，消息详情
            Intent intent = new Intent(context, MessageDetailsActivity.class);
            if (routeExtras!=null){
                intent.putExtras(routeExtras.getExt());
            }
            return intent;
        }
        // With null extras this branch does nothing and control falls through to the remaining
        // checks, finally returning null. A missing claimCaseSubmitWay is passed as -1.
        if (path.equals("KSLP")) {//快速理赔
            if (routeExtras!=null){
                return RapidSettlementClaimsDetailActivity.getIntent(context, routeExtras.getExt().getString("detailCode"), routeExtras.getExt().getInt("claimCaseSubmitWay", -1));
            }

        }
        if (path.equals("XXLP")) {//线下理赔
            if (routeExtras!=null){
                // Unlike the other claim codes, XXLP hands over the whole Bundle as well as
                // detailCode.
                return OfflineRecordDetailActivity.getIntent(context, routeExtras.getExt(), routeExtras.getExt().getString("detailCode"));

            }
        }
        if (path.equals("ZFLP")) {//线上理赔
            if (routeExtras!=null){
                return OnlineRecordDetailActivity.getIntent(context, routeExtras.getExt().getString("detailCode"));
            }
        }
        return null;
    }
}
