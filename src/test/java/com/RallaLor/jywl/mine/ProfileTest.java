/*
 * Drives the profile screen reached from the mine tab and checks that each edit reaches the user
 * record the server holds. profile() logs in, switches the main screen to the mine tab and taps
 * the edit row, so each test starts on a new MineInfoActivity. The tests open the editors from
 * that screen, act in them, and then poll stored("2", ...) with waitFor, because the saves finish
 * after the clicks return.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.mine.EditInfoActivity;
import com.RallaLor.jywl.ui.mine.EditNameActivity;
import com.RallaLor.jywl.ui.mine.MineInfoActivity;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The profile screen, its name and signature editors, a new avatar and the region picker. */
public class ProfileTest extends MineTest {

    private static MineInfoActivity profile() {
        loginAs("13800000002");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_edit);
        return open(main, MineInfoActivity.class);
    }

    @Test
    public void namesAndSignatureAreSaved() {
        MineInfoActivity info = profile();
        assertTrue(texts(info).contains("13800000002"));
        // The nanoTime suffix makes the name differ from run to run, so the equality check cannot
        // pass on a value saved earlier. For example, nanoTime 123456789 gives 123456789 % 100000
        // = 56789.
        String name = "李" + System.nanoTime() % 100000;
        click(info, R.id.ll_userName);
        EditNameActivity editName = open(info, EditNameActivity.class);
        type(editName, R.id.et_name, name);
        click(editName, R.id.tv_titlesave);
        // Waits for the success toast before reading the stored name, because the save completes
        // asynchronously.
        waitFor("the new name", () -> "修改成功".equals(latestToast()));
        assertEquals(name, stored("2", "user_name"));

        click(info, R.id.ll_brief);
        EditInfoActivity editInfo = open(info, EditInfoActivity.class);
        // Saving while the signature is still empty must be refused with a toast, so this is
        // checked before anything is typed.
        click(editInfo, R.id.tv_titlesave);
        assertEquals("签名内容不能为空", latestToast());
        type(editInfo, R.id.et_signInfo, "周末爱爬山");
        click(editInfo, R.id.tv_titlesave);
        waitFor("the new signature", () -> "周末爱爬山".equals(stored("2", "sign_info")));
    }

    @Test
    public void avatarIsUploadedAndRegionSaved() throws Exception {
        MineInfoActivity info = profile();
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Queues the temp file as the picker's next result, so choosing the album option in the
        // head dialog returns it without any gallery.
        PictureSelector.setNextResult(Collections.singletonList(picture.getPath()));
        click(info, R.id.ll_head);
        tapInDialog(R.id.tv_album);
        // The stored avatar must be a server path that starts with files/u and ends in .png, not
        // the local temp path.
        waitFor("the uploaded avatar", () -> stored("2", "avatar").endsWith(".png") && stored("2", "avatar").startsWith("files/u"));

        click(info, R.id.ll_diqu);
        // Three picks walk province, city and district, and the screen joins the chosen names with
        // hyphens into tv_are.
        pick("河北省");
        pick("邢台市");
        pick("桥东区");
        assertEquals("河北省-邢台市-桥东区", text(info, R.id.tv_are));
        type(info, R.id.et_address, "中心大街9号");
        click(info, R.id.tv_titlesave);
        // The saved address is the region text plus the typed street, joined by one more hyphen.
        waitFor("the address", () -> "河北省-邢台市-桥东区-中心大街9号".equals(stored("2", "address")));
    }
}
