/*
 * Drives CommodityKey.handleActivation through its dialogs with scripted button clicks, starting
 * each case with no registration.xml. The cases check four things: continuing the trial and
 * accepting the licence saves accept, cg and create attributes, and a later run shows only the
 * wizard; a made-up code reopens the wizard after the refusal message; declining returns false and
 * saves no acceptance; an unparseable file leads back to the licence.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symero.ck.util.FileManager;
import com.symero.ck.util.Resource;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class ActivationTest {

    File registration = new File(Resource.HOME_DIR, "registration.xml");

    @Before
    public void noRegistration() {
        // Deleting before each test makes every case start as a first run; delete simply returns
        // false if the file is absent.
        registration.delete();
    }

    String readRegistration() throws Exception {
        return FileManager.readFile(registration).toString();
    }

    /**
     * The timeout bounds a hang when a dialog shows that no scripted text answers; the answerer
     * itself waits about 20 seconds (400 tries of 50 ms) for each button.
     */
    @Test(timeout = 60000)
    public void trialAcceptedOnceThenOnlyTheWizardShows() throws Exception {
        AppFixture.Answerer answerer = AppFixture.answer("Continue Trial", "Accept");
        assertTrue(CommodityKey.handleActivation());
        assertTrue(answerer.done());
        String saved = readRegistration();
        assertTrue(saved, saved.contains("accept=\"y\""));
        assertTrue(saved, saved.contains("cg=\""));
        assertTrue(saved, saved.contains("create=\""));

        answerer = AppFixture.answer("Continue Trial");
        assertTrue(CommodityKey.handleActivation());
        assertTrue(answerer.done());
        // Only one dialog was clicked this time, so the licence was not asked for again once
        // accept="y" had been saved.
        assertEquals(1, answerer.titles.size());
    }

    @Test(timeout = 60000)
    public void aMadeUpCodeIsRefusedAndTheWizardStaysOpen() throws Exception {
        // Click order: Activate on the wizard, OK on the refusal message, then Continue Trial and
        // Accept as in a normal trial start.
        AppFixture.Answerer answerer = AppFixture.answer("Activate", "OK", "Continue Trial", "Accept");
        assertTrue(CommodityKey.handleActivation());
        assertTrue(answerer.done());
        // the refusal message came from a dialog of its own, and the wizard was answered again
        assertEquals("Activate CommodityKey", answerer.titles.get(0));
        // Index 1 is the message box, so the wizard's title appearing again at index 2 shows that
        // onApply's false result kept the wizard open.
        assertEquals("Activate CommodityKey", answerer.titles.get(2));
        assertFalse(readRegistration().contains("code="));
    }

    @Test(timeout = 60000)
    public void aDeclinedLicenceEndsTheStep() throws Exception {
        AppFixture.Answerer answerer = AppFixture.answer("Continue Trial", "Decline");
        assertFalse(CommodityKey.handleActivation());
        assertTrue(answerer.done());
        assertFalse(readRegistration().contains("accept="));
    }

    @Test(timeout = 60000)
    public void anUnreadableRegistrationFileAsksForTheLicenceAgain() throws Exception {
        // The registration text is cut off mid-tag; it still contains accept="y", so asking for
        // the licence again shows the text is not matched loosely.
        FileManager.writeFile(registration, "<reg accept=\"y\" cg=");
        AppFixture.Answerer answerer = AppFixture.answer("Continue Trial", "Accept");
        assertTrue(CommodityKey.handleActivation());
        assertTrue(answerer.done());
        assertTrue(readRegistration().contains("accept=\"y\""));
    }
}
