package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.bean.Dynamic;
import com.quavora.family.bean.DynamicGetSingle;
import com.quavora.family.bean.DynamicPublish;
import com.quavora.family.controller.DynamicGetSingleController;
import com.quavora.family.controller.DynamicPublishController;
import com.quavora.family.listener.ApiCallBack;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The school circle: feeds, likes, comments, a post's detail, its pictures, publishing, my posts.
 */
public class SchoolCircleTest extends AppTestCase {

    @Before
    public void session() {
        signIn();
    }

    /** The list of DynamicListActivity's feed of this type. */
    private static RecyclerView feed(FragmentActivity activity, String type) {
        // The feed pages are children of the fragment in fl_content, not of the activity itself.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            // Pages are told apart only by their "type" argument, so each child page is expected
            // to carry arguments.
            if (type.equals(page.getArguments().getString("type"))) {
                return list(page);
            }
        }
        // Throwing rather than returning null makes a missing page fail with its type in the
        // message.
        throw new AssertionError("no " + type + " page");
    }

    private static RecyclerView list(Fragment fragment) {
        // Feed pages and the detail screen's fragment both use the recycle_view id, which lets
        // feed and screenList share this lookup.
        return (RecyclerView) fragment.getView().findViewById(R.id.recycle_view);
    }

    private static RecyclerView screenList(FragmentActivity activity) {
        return list(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content));
    }

    /** The laid-out row at `position`. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds rows only once it is measured and laid out; the 1080 by 20000 pixel
        // bounds give room for every row these tests ask for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // A position outside what was laid out has no holder, so the call fails with a
        // NullPointerException rather than returning a view.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, then the main looper runs, which lets ButterKnife take the next tap. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Adds a picture this wide, of random pixels, through the gallery. */
    private static File addPicture(PublishDynamicActivity publish, int width) throws IOException {
        // Naming the file by width keeps the two pictures of one test apart.
        File picture = new File(publish.getCacheDir(), "pic" + width + ".png");
        // The height is 30 plus half the width: 400 wide gives 230 high, 60 wide gives 60 high.
        BufferedImage image = new BufferedImage(width, 30 + width / 2, BufferedImage.TYPE_INT_RGB);
        // Seeding with the width makes each picture's pixels the same on every run.
        Random random = new Random(width);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", picture);
        // The add tap opens a dialog; choosing a picture there starts a GET_CONTENT request, which
        // the test answers with the file's Uri as the gallery would.
        tap(publish.findViewById(R.id.rl_add_pic));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_picture));
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /** The materials of the latest post, in the order the server keeps them. */
    private static JsonArray latestMaterials() {
        // The server list keeps posts in publish order, so the latest is the last element.
        return StandInServer.posts().get(StandInServer.posts().size() - 1).getAsJsonArray("materials");
    }

    /** The post as the server gives it now. */
    private static Dynamic post(int id) {
        // A one-element array lets the anonymous callback hand its result out to the waiting
        // method.
        final DynamicGetSingle[] reply = new DynamicGetSingle[1];
        DynamicGetSingleController controller = new DynamicGetSingleController();
        controller.setApiCallBack(new ApiCallBack<DynamicGetSingle>() {
            @Override
            public void onSuccess(DynamicGetSingle result) {
                reply[0] = result;
            }

            @Override
            public void onFail(String error) {
                // Throwing inside the callback turns a server error into a test failure instead of
                // an endless wait.
                throw new AssertionError(error);
            }
        });
        controller.setParams(id);
        waitFor(() -> reply[0] != null);
        // Only the post inside the reply is returned, read after waitFor has seen the callback
        // run.
        return reply[0].dynamicGetSingleResponse.dynamic;
    }

    @Test
    public void theClassFeedShowsTheSeededPostsAndLikesOnOthersPostsReachTheServer() {
        // A null intent starts the screen with no extras, as a plain launch would.
        DynamicListActivity activity = start(DynamicListActivity.class, null);
        RecyclerView classFeed = feed(activity, "CLASS"), schoolFeed = feed(activity, "SCHOOL");
        // The seed holds two class posts and one school post; both pages load them on their own.
        waitFor(() -> classFeed.getAdapter().getItemCount() == 2 && schoolFeed.getAdapter().getItemCount() == 1);
        assertEquals("班级图书角开张啦。", text(row(classFeed, 0), R.id.tv_content));
        assertEquals("今天的手工课作品！", text(row(classFeed, 1), R.id.tv_content));
        assertEquals("小明妈妈", text(row(classFeed, 1), R.id.tv_nick_name));

        // Own posts can't be liked; two taps on another parent's post count locally and go out
        // together once the timer has waited three seconds.
        tap(row(classFeed, 0).findViewById(R.id.ll_praise));
        // The school post starts with one like from the seed.
        assertEquals("1", text(row(schoolFeed, 0), R.id.tv_praise_num));
        tap(row(schoolFeed, 0).findViewById(R.id.ll_praise));
        tap(row(schoolFeed, 0).findViewById(R.id.ll_praise));
        assertEquals("0", text(row(classFeed, 0), R.id.tv_praise_num));
        // Each of the two taps counts locally right away, so the seeded 1 becomes 3 before
        // anything is sent.
        assertEquals("3", text(row(schoolFeed, 0), R.id.tv_praise_num));
        // Advancing the paused main looper by four seconds passes the three-second wait, so the
        // held likes go out in one request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> post(2).praiseNumbers == 3);
        // Post 4 is the own class post tapped first, and its server count stays at 0.
        assertEquals(0, post(4).praiseNumbers);
    }

    @Test
    public void aFeedWhosePageIsMadeAgainShowsEachPostOnce() {
        DynamicListActivity activity = start(DynamicListActivity.class, null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Item 2 of the pager is the family feed, as the lookup by type below confirms.
        pager.setCurrentItem(2, false);
        waitFor(() -> feed(activity, "FAMILY").getAdapter().getItemCount() == 1);
        pager.setCurrentItem(0, false);
        // Going to the first item and back makes the family page again, so its list is looked up
        // afresh below.
        pager.setCurrentItem(2, false);
        RecyclerView familyFeed = feed(activity, "FAMILY");
        waitFor(() -> familyFeed.getAdapter().getItemCount() == 1);
        tap(row(familyFeed, 0).findViewById(R.id.ll_praise));
        // After the like the count is still one, so the remade page did not add the post a second
        // time.
        assertEquals(1, familyFeed.getAdapter().getItemCount());
        assertEquals("1", text(row(familyFeed, 0), R.id.tv_praise_num));
    }

    @Test
    public void aFeedLongerThanAPageLoadsTheNextPageWhenItsLastRowShows() {
        // Counts finished publishes, so each one can be awaited before the next is sent.
        final int[] published = {0};
        DynamicPublishController controller = new DynamicPublishController();
        controller.setApiCallBack(new ApiCallBack<DynamicPublish>() {
            @Override
            public void onSuccess(DynamicPublish result) {
                published[0]++;
            }

            @Override
            public void onFail(String error) {
                throw new AssertionError(error);
            }
        });
        // Publishing PAGE_SIZE text posts plus the one seeded family post makes the family feed
        // one post longer than a page, PAGE_SIZE + 1 in all.
        for (int i = 1; i <= StandInServer.PAGE_SIZE; i++) {
            controller.setParams("post" + i, null);
            final int sent = i;
            // Waiting for each publish before the next keeps the posts stored one at a time and in
            // order.
            waitFor(() -> published[0] == sent);
        }
        DynamicListActivity activity = start(DynamicListActivity.class, null);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        RecyclerView familyFeed = feed(activity, "FAMILY");
        waitFor(() -> familyFeed.getAdapter().getItemCount() >= StandInServer.PAGE_SIZE);
        // Laying out the last row of the first page is the step expected to start loading the next
        // page.
        row(familyFeed, StandInServer.PAGE_SIZE - 1);
        waitFor(() -> familyFeed.getAdapter().getItemCount() == StandInServer.PAGE_SIZE + 1);
        // The one post on the second page is the seeded family post, placed after the PAGE_SIZE
        // newer ones.
        assertEquals("周末一起去公园。", text(row(familyFeed, StandInServer.PAGE_SIZE), R.id.tv_content));
    }

    @Test
    public void commentsFromTheFeedAndTheDetailReachTheServerAndShowButAnEmptyOneIsNotSent() {
        DynamicListActivity feeds = start(DynamicListActivity.class, null);
        RecyclerView classFeed = feed(feeds, "CLASS"), schoolFeed = feed(feeds, "SCHOOL");
        waitFor(() -> classFeed.getAdapter().getItemCount() == 2 && schoolFeed.getAdapter().getItemCount() == 1);
        // Tapping comment on the first class post opens a popup window with its own input field.
        tap(row(classFeed, 0).findViewById(R.id.ll_comment));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        ((EditText) window.getContentView().findViewById(R.id.et_content)).setText("1+1");
        tap(window.getContentView().findViewById(R.id.tv_send_comment));
        // The popup closing is the sign that the comment was sent and accepted.
        waitFor(() -> !window.isShowing());
        // Only the feed whose window sent the comment adds it.
        assertEquals("1", text(row(classFeed, 0), R.id.tv_comment_num));
        assertEquals("0", text(row(schoolFeed, 0), R.id.tv_comment_num));
        assertEquals("1+1", text(((RecyclerView) row(classFeed, 0).findViewById(R.id.recycle_view_comment))
                .getChildAt(0), R.id.tv_content));

        // Post 4 is the class post that just received the feed comment, so its detail starts with
        // that comment under it.
        DynamicSingleActivity detail = start(DynamicSingleActivity.class,
                new Intent().putExtra("id", 4));
        RecyclerView comments = screenList(detail);
        // Two items: the post itself at row 0 and the one comment sent from the feed.
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        tap(detail.findViewById(R.id.tv_send_comment));
        // With the field empty only the toast appears and nothing is sent, which the stored count
        // of 4 confirms.
        assertEquals("请输入您要评论的内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_content)).setText("明天见 100%");
        tap(detail.findViewById(R.id.tv_send_comment));
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        // The new comment sits at row 1, directly under the post and above the older comment.
        assertEquals("明天见 100%", text(row(comments, 1), R.id.tv_content));
        // The input field is cleared after a successful send.
        assertEquals("", ((EditText) detail.findViewById(R.id.et_content)).getText().toString());
        List<JsonObject> stored = StandInServer.postComments();
        // Four stored comments: the two seeded ones, then the two sent here in send order.
        assertEquals(4, stored.size());
        assertEquals("1+1", stored.get(2).get("content").getAsString());
    }

    @Test
    public void aPostsDetailListsItsComments() {
        RecyclerView list = screenList(start(DynamicSingleActivity.class, new Intent().putExtra("id", 1)));
        // Post 1's detail: the post plus its two seeded comments makes three items.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("今天的手工课作品！", text(row(list, 0), R.id.tv_content));
        assertEquals("2", text(row(list, 0), R.id.tv_comment_num));
        assertEquals("谢谢！", text(row(list, 1), R.id.tv_content));
        assertEquals("做得真好！", text(row(list, 2), R.id.tv_content));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePicturePagerOpensOnTheTappedPicture() {
        // Post 2 has two pictures, and the tap goes to the second, at grid position 1.
        RecyclerView list = screenList(start(DynamicSingleActivity.class, new Intent().putExtra("id", 2)));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView grid = (RecyclerView) row(list, 0).findViewById(R.id.recycle_view_images);
        tap(row(grid, 1));
        // The tap starts the picture screen with a plain start, so it is read from the
        // application's started activities.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicturesActivity.class.getName(), shown.getComponent().getClassName());

        // Reusing the recorded intent gives the picture screen the same extras the app sent.
        PicturesActivity pictures = start(PicturesActivity.class, shown);
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens on index 1, the picture that was tapped.
        assertEquals(1, pager.getCurrentItem());
        // The pager adds the picture it opens on first.
        final ImageView picture = (ImageView) pager.getChildAt(0);
        waitFor(() -> Screens.shows(picture, Screens.placeholder("post")));
    }

    @Test
    public void aPostNeedsTextOrAPictureAndTextAloneIsPublishedWithoutUploads() {
        PublishDynamicActivity publish = start(PublishDynamicActivity.class, null);
        // With neither text nor pictures, publishing stops at a toast.
        shadowOf(publish).clickMenuItem(R.id.menu_publish_dynamic);
        assertEquals("图片或内容至少得填一个吧~", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_input_content)).setText("今天 下雨");
        shadowOf(publish).clickMenuItem(R.id.menu_publish_dynamic);
        // The screen finishes only after the publish has been accepted, so the waits below can
        // read the server.
        waitFor(publish::isFinishing);
        JsonObject stored = StandInServer.posts().get(StandInServer.posts().size() - 1);
        assertEquals("今天 下雨", stored.get("content").getAsString());
        assertEquals(0, stored.getAsJsonArray("materials").size());
        // A text-only post must not upload anything.
        assertTrue(StandInServer.uploads().isEmpty());
    }

    @Test
    public void aPostWithTwoPicturesIsUploadedPublishedAndComesFirstInTheFeedAndInMyPosts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DynamicListActivity feeds = start(DynamicListActivity.class, null);
        ((ViewPager) feeds.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        RecyclerView familyFeed = feed(feeds, "FAMILY");
        waitFor(() -> familyFeed.getAdapter().getItemCount() == 1);

        PublishDynamicActivity publish = start(PublishDynamicActivity.class, null);
        ((EditText) publish.findViewById(R.id.et_input_content)).setText("春游 照片");
        // The larger picture, shown first, takes longer to upload and to measure.
        int[] widths = {400, 60};
        for (int width : widths) {
            addPicture(publish, width);
        }
        // Publishing uploads both pictures first and sends the post with their keys as materials.
        shadowOf(publish).clickMenuItem(R.id.menu_publish_dynamic);
        waitFor(publish::isFinishing);

        JsonObject stored = StandInServer.posts().get(StandInServer.posts().size() - 1);
        assertEquals("春游 照片", stored.get("content").getAsString());
        assertEquals(2, StandInServer.uploads().size());
        // In the order shown, each with the size of the picture uploaded under its key.
        for (int i = 0; i < widths.length; i++) {
            JsonObject material = latestMaterials().get(i).getAsJsonObject();
            // Each material must match the width of the picture shown at that position, even if
            // the 60-wide upload finishes before the 400-wide one.
            assertEquals(widths[i], material.get("picWidth").getAsInt());
            byte[] upload = StandInServer.uploads().get(material.get("materialUrl").getAsString());
            // Decoding the bytes stored under the material's key confirms that the key points to
            // that picture and not to the other.
            assertEquals(widths[i], ImageIO.read(new ByteArrayInputStream(upload)).getWidth());
        }
        // The open feed refreshes on the publish event.
        waitFor(() -> familyFeed.getAdapter().getItemCount() == 2);
        assertEquals("春游 照片", text(row(familyFeed, 0), R.id.tv_content));

        RecyclerView mine = screenList(start(MineDynamicActivity.class, null));
        // The post just published appears first among this user's three posts.
        waitFor(() -> mine.getAdapter().getItemCount() == 3);
        assertEquals("春游 照片", text(row(mine, 0), R.id.tv_content));
        // The author info block is hidden in the list of one's own posts.
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.ll_info).getVisibility());
    }

    @Test
    public void aPictureWhoseUploadFailedCanBeRemovedAndThePostSentAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishDynamicActivity publish = start(PublishDynamicActivity.class, null);
        addPicture(publish, 40);
        // The second file is deleted once it has been added, so its upload fails while the 40-wide
        // one succeeds.
        addPicture(publish, 60).delete();
        shadowOf(publish).clickMenuItem(R.id.menu_publish_dynamic);
        waitFor(() -> publish.getString(R.string.upload_failed_try_again).equals(ShadowToast.getTextOfLatestToast()));
        // Only the 40-wide picture reached the server.
        waitFor(() -> StandInServer.uploads().size() == 1);

        // Row 1 of the publish grid is the failed picture, and its delete button takes it off the
        // post.
        tap(row((RecyclerView) publish.findViewById(R.id.recycle_view), 1).findViewById(R.id.iv_delete_image));
        shadowOf(publish).clickMenuItem(R.id.menu_publish_dynamic);
        waitFor(publish::isFinishing);
        // The resent post carries one material, the 40-wide picture.
        assertEquals(1, latestMaterials().size());
        assertEquals(40, latestMaterials().get(0).getAsJsonObject().get("picWidth").getAsInt());
    }
}
