package com.example.ksbk.mybaseproject.Activity.Main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P2ScratchShot {
    @Rule public TestSupport app = new TestSupport();
    @Test
    public void shots() throws Exception {
        app.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectPage(4);
        TestSupport.waitFor(() -> true);
        for (int i = 0; i < 50; i++) { TestSupport.idle(); Thread.sleep(20); }
        shot(main, "my");
        main.findViewById(R.id.my_groups).performClick();
        Activity host = TestSupport.next(main);
        for (int i = 0; i < 80; i++) { TestSupport.idle(); Thread.sleep(20); }
        shot(host, "groups");
        host.findViewById(R.id.iv_send_post).performClick();
        Activity send = TestSupport.next(host);
        shot(send, "send");
        Activity sel = null;
        ((SharePostFragment) ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fragment_host)).getChildFragmentManager().getFragments().get(0).getView().findViewWithTag(null);
        AllPostFragment all = (AllPostFragment) ((SharePostFragment) ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fragment_host)).getChildFragmentManager().getFragments().get(0);
        all.recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = TestSupport.next(host);
        for (int i = 0; i < 80; i++) { TestSupport.idle(); Thread.sleep(20); }
        shot(detail, "detail");
        detail.findViewById(R.id.post_members).performClick();
        Activity more = TestSupport.next(detail);
        for (int i = 0; i < 80; i++) { TestSupport.idle(); Thread.sleep(20); }
        shot(more, "more");
        detail.findViewById(R.id.post_join).performClick();
        Activity chose = TestSupport.next(detail);
        for (int i = 0; i < 80; i++) { TestSupport.idle(); Thread.sleep(20); }
        shot(chose, "chose");
    }
    static void shot(Activity a, String name) throws Exception {
        View d = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/p2scratch/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
}
