/*
 * Drives the children list's "+" popup into the register and sign-up forms and fills them through
 * their pickers. The tests then check the child record on the server and what the children list
 * shows. form opens the list and starts the chosen form; fillPerson, pickSchool and pickFromServer
 * fill it; submit sends it and returns the intent that follows. Every form started goes into the
 * static forms list, and closeForms destroys them after each test, or mid-test before a second
 * form opens. The @Before hook signs in and grants storage permission.
 */
package com.quavora.family.ui;

import static com.quavora.family.ui.Screens.tap;
import static com.quavora.family.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavora.family.AppTestCase;
import com.quavora.family.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Children and enrolment through their screens, from the children list's "+": register a child
 * into a school class and apply for admission at schools.
 */
public class ChildrenTest extends AppTestCase {

    /** The forms a test opened, ended after it so that none takes the next test's picker events. */
    private static final List<ActivityController<Activity>> forms = new ArrayList<>();

    /**
     * The list is static, so clearing it after destroying its forms keeps one test's forms from
     * reaching the next test.
     */
    @After
    public void closeForms() {
        for (ActivityController<Activity> form : forms) {
            form.destroy();
        }
        forms.clear();
    }

    /**
     * Signs in and grants external-storage write permission before each test, since both forms
     * pick a picture.
     */
    @Before
    public void allowPictures() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the form that the children list's "+" offers for this choice. */
    private static ActivityController<Activity> form(int choice) {
        // With only the seeded child listed, the list has two rows and the second is "+". The idle
        // call lets the rows be laid out before getChildAt reads them.
        Activity children = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyChildrenActivity.class));
        RecyclerView list = (RecyclerView) children.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        Screens.idle();
        list.getChildAt(1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(choice).performClick();
        // Only the first started intent is kept; its controller is returned so tests can get or
        // destroy the form.
        forms.add(Screens.start(Screens.next()));
        // Children screens that earlier tests left open take the choice too, and the forms they
        // start are dropped.
        while (Screens.next() != null) {
        }
        return forms.get(forms.size() - 1);
    }

    /** The person data both forms share, each through its picker. */
    private static void fillPerson(Activity form) throws IOException {
        // The picture, name and birthday steps match the profile flow in AccountTest.
        tap(form, R.id.iv_sign_pic);
        Screens.pickPicture(form);
        tap(form, R.id.rl_name);
        Activity name = Screens.openNext();
        type(name, R.id.et_name, "王小花");
        tap(name, R.id.tv_confirm);
        tap(form, R.id.rb_girl);
        tap(form, R.id.rl_birthday);
        Screens.confirmPopup();
        tap(form, R.id.rl_birth_place);
        // Birth place is picked one level deep, while domicile and address use three levels plus a
        // typed detail line.
        Screens.pickRegion("湖北省");
        tap(form, R.id.rl_minzu);
        Screens.confirmPopup();
        tap(form, R.id.rl_domicile);
        Screens.pickRegion("北京市", "北京市", "海淀区");
        type(form, R.id.et_domicile_single, "中关村1号");
        tap(form, R.id.rl_address);
        Screens.pickRegion("上海市", "上海市", "浦东新区");
        type(form, R.id.et_address_single, "世纪大道2号");
    }

    /**
     * Opens the school list the form just started, waits until the server's schools are shown,
     * then taps the row with this name.
     */
    private static void pickSchool(String name) {
        Activity schools = Screens.openNext();
        RecyclerView list = (RecyclerView) schools.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        Screens.tapRow(schools, name);
    }

    /** Taps a row whose choices the server sends, then takes the first choice offered. */
    private static void pickFromServer(Activity form, int row) {
        // The popup for these rows only appears once the server's choices arrive, so the previous
        // popup is kept to detect a new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(form, row);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        Screens.confirmPopup();
    }

    /** Submits: the first tap checks and locks the form, the second sends it. */
    private static Intent submit(Activity form) {
        tap(form, R.id.tv_confirm);
        tap(form, R.id.tv_confirm);
        // A lambda cannot assign a local variable, so the intent is captured in a one-element
        // array while waiting.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Screens.next()) != null);
        return next[0];
    }

    /** Waits for the children list to show the new child beside the seeded one, and selects it. */
    private static void selectNewChild(Activity children) {
        RecyclerView list = (RecyclerView) children.findViewById(R.id.recycle_view);
        // Three rows means the new child, the seeded child and "+". The new child is then at
        // position 1.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        Screens.idle();
        list.getChildAt(1).performClick();
    }

    /**
     * The child the server recorded last, which is the one the current test submitted or updated.
     */
    private static JsonObject lastChild() {
        List<JsonObject> children = StandInServer.children();
        return children.get(children.size() - 1);
    }

    @Test
    public void childRegisteredIntoASchoolClassIsListed() throws IOException {
        Activity form = form(R.id.tv_register).get();
        fillPerson(form);
        tap(form, R.id.rl_school);
        pickSchool("阳光实验小学");
        pickFromServer(form, R.id.rl_grade);
        pickFromServer(form, R.id.rl_class);
        Activity children = Screens.open(submit(form));

        JsonObject child = lastChild();
        assertEquals("王小花", child.get("cnName").getAsString());
        // Classid 1011 comes from the first grade and first class offered; gender 1 comes from the
        // girl button.
        assertEquals(1011, child.get("classId").getAsInt());
        assertEquals(1, child.get("gender").getAsInt());
        assertEquals("北京市 北京市 海淀区 中关村1号", child.get("registeredPlace").getAsString());
        // This test uploads only one picture, so the first upload key must be the child's photo.
        assertEquals(StandInServer.uploads().keySet().iterator().next(), child.get("photo").getAsString());
        selectNewChild(children);
        assertEquals("王小花", ((TextView) children.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("一年级(1)班", ((TextView) children.findViewById(R.id.tv_grade_class)).getText().toString());
    }

    @Test
    public void aChildRegisteredWithASchoolAloneIsPlacedInAClassOfThatSchoolLater() throws IOException {
        Activity form = form(R.id.tv_register).get();
        fillPerson(form);
        tap(form, R.id.rl_school);
        pickSchool("阳光实验小学");
        submit(form);
        // The first form is ended here so that it cannot take the picker events meant for the edit
        // form opened below.
        closeForms();
        int studentId = lastChild().get("studentId").getAsInt();
        // A classId of 0 means the child was saved without a class.
        assertEquals(0, lastChild().get("classId").getAsInt());

        // The child has no class yet, so confirming it on the children list opens its form again.
        Activity children = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyChildrenActivity.class));
        selectNewChild(children);
        tap(children, R.id.tv_confirm);
        // This form is added to forms by hand, since form() did not start it.
        ActivityController<Activity> edit = Screens.start(Screens.next());
        forms.add(edit);
        Activity again = edit.get();
        pickFromServer(again, R.id.rl_grade);
        pickFromServer(again, R.id.rl_class);
        submit(again);

        // The same studentId shows the existing child was updated rather than a new child added.
        assertEquals(studentId, lastChild().get("studentId").getAsInt());
        assertEquals(1011, lastChild().get("classId").getAsInt());
    }

    @Test
    public void admissionNeedsASchoolAndIsSentForEverySchoolChosen() throws IOException {
        Activity form = form(R.id.tv_sign_up).get();
        fillPerson(form);
        type(form, R.id.tv_original_school, "希望小学");
        // Without a school, the submit tap is refused locally with a toast, so no wait is needed.
        tap(form, R.id.tv_confirm);
        assertEquals("请选择您要报名的学校", ShadowToast.getTextOfLatestToast());

        tap(form, R.id.ll_add_school);
        pickSchool("阳光实验小学");
        tap(form, R.id.ll_add_school);
        pickSchool("育才第二小学");
        Intent children = submit(form);

        // The intent that follows a sign-up carries register_type 0.
        assertEquals(0, children.getIntExtra("register_type", -1));
        JsonObject child = lastChild();
        assertEquals("王小花", child.get("cnName").getAsString());
        assertEquals("希望小学", child.get("oldSchool").getAsString());
        // The two schools are sent as the ids [1,2], in the order they were added.
        assertEquals("[1,2]", child.get("appliedSchoolIds").toString());
        assertEquals(0, child.get("classId").getAsInt());
    }
}
