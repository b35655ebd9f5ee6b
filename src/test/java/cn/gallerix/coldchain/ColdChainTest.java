package cn.gallerix.coldchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.screen;
import static testing.Screens.settle;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendRule;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ColdChainTest {
    private static final String USER = "{\"id\": \"zhangming\", \"userId\": \"10001\", \"name\": \"张明\","
            + " \"phone\": \"13700000000\", \"roles\": [2], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";

    @Rule
    public BackendRule backend = new BackendRule("coldchain");

    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void explore2() throws Exception {
        Bundle b = new Bundle();
        b.putString("barcode", "6900000000011");
        b.putString("entId", "e1");
        b.putString("title", "批次列表");
        Activity a = Screens.open("/coldchain/ColdGoodsTraceActivity", b);
        pump();
        System.out.println("TRACE: " + screen(a));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        android.view.View row = list.findViewHolderForLayoutPosition(0).itemView;
        Screens.click(row.findViewById(R.id.tweetTrace));
        Activity w = Screens.launch(Screens.nextStarted());
        System.out.println("  -> " + w.getClass().getSimpleName() + ": " + screen(w) + " url=" + ((android.webkit.WebView) w.findViewById(R.id.webView)).getUrl());
        Screens.click(row.findViewById(R.id.tweetCompany));
        Activity inv = Screens.launch(Screens.nextStarted());
        pump();
        System.out.println("  -> " + inv.getClass().getSimpleName() + ": " + screen(inv));
        RecyclerView l2 = inv.findViewById(R.id.recyclerView);
        android.view.View r2 = l2.findViewHolderForLayoutPosition(0).itemView;
        Screens.click(r2.findViewById(R.id.tweetName));
        Activity org = Screens.launch(Screens.nextStarted());
        pump();
        System.out.println("  -> " + org.getClass().getSimpleName() + ": " + screen(org));
        Screens.click(r2.findViewById(R.id.tweetCompany));
        Activity num = Screens.launch(Screens.nextStarted());
        pump();
        System.out.println("  -> " + num.getClass().getSimpleName() + ": " + screen(num));
        System.out.println("REQ " + backend.requests("/erp/exterGoodsRecord/getOrgfoodInfo"));
        System.out.println("REQ " + backend.requests("/erp/supervisestock/getEntStockByPage"));

        // appeal
        Activity ap = Screens.open("/coldchain/ColdAppealRecordActivity", new Bundle());
        pump();
        System.out.println("APPEAL: " + screen(ap));
        RecyclerView l3 = ap.findViewById(R.id.recyclerView);
        Screens.tapRow(l3, 1);
        Activity det = Screens.launch(Screens.nextStarted());
        pump();
        System.out.println("  -> " + det.getClass().getSimpleName() + ": " + screen(det));
        RecyclerView l4 = det.findViewById(R.id.recyclerView);
        l4.scrollToPosition(l4.getAdapter().getItemCount() - 1);
        pump();
        Screens.tapRow(l4, l4.getAdapter().getItemCount() - 1);
        Activity h = Screens.launch(Screens.nextStarted());
        pump();
        System.out.println("  -> " + h.getClass().getSimpleName() + ": " + screen(h));
    }

    private static void pump() throws InterruptedException {
        for (int i = 0; i < 20; i++) { Screens.idle(); Thread.sleep(50); }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static Bundle work(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        return bundle;
    }
}
