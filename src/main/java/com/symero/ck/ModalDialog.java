/*
 * Builds a modal Swing dialog whose content area holds a component supplied by a subclass. Its
 * bottom bar holds up to three buttons, cancel, apply and apply-other, and each is created only
 * when its text is non-null. Every constructor stores the button texts and lays out the panels
 * through init, then sets a 300 by 300 size. Each button, and the window close box, sets
 * dialogResult to one of the three result constants and hides the dialog, except that apply hides
 * it only when the subclass's onApply returns true. Because the dialog is modal, a caller that
 * shows it is blocked until it is hidden and can then read getDialogResult.
 */
package com.symero.ck;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * This class overrides the JDialog class and sets up the dialog box such that
 * any child classes merely have to implement the onApply() method. If this
 * method returns true the dialog is closed, if it returns false the dialog is
 * not closed.
 * 
 * A child class adds its components with addCenterComponent() and
 * addToolBarComponent(), and is expected to override the onApply() method,
 * not the handleApply() method.
 * 
 */
public abstract class ModalDialog extends JDialog {
    /**
     * Result codes stored in dialogResult by the cancel, apply and apply-other handlers
     * respectively.
     */
    public static int CANCELLED = 0;

    public static int APPLIED = 1;

    public static int OTHER = 2;

    private JPanel pnlMain;

    /**
     * Holds the last result set by a handler; before any button or close action it is 0, the
     * initial value of CANCELLED.
     */
    private int dialogResult;

    /**
     * Created by init whether or not an apply text was given, so applyFocus and setVisible can
     * refer to it; it is added to the bar and wired to handleApply only when the text is non-null.
     */
    private JButton applyButton;

    public ModalDialog() {
        // Uses the application frame from CommodityKey as owner, with Cancel and Ok buttons and no
        // apply-other button.
        this("Cancel", "Ok", null);
    }

    public ModalDialog(final Frame parentFrame) {
        this(parentFrame, "Cancel", "Ok", null);
    }

    public ModalDialog(final Dialog parentFrame) {
        this(parentFrame, "Cancel", "Ok", null);
    }

    public ModalDialog(final String withCancelButtonText,
      final String withApplyButtonText, final String withApplyOtherButtonText) {
        this(CommodityKey.getAppFrame(), withCancelButtonText,
          withApplyButtonText, withApplyOtherButtonText);
    }

    public ModalDialog(final Frame parentComponent,
      final String withCancelButtonText, final String withApplyButtonText,
      final String withApplyOtherButtonText) {
        super(parentComponent);
        init(withCancelButtonText, withApplyButtonText,
          withApplyOtherButtonText);
        // The size is set after init has filled the content pane; center computes the dialog's
        // position from this size.
        this.setSize(new Dimension(300, 300));
    }

    public ModalDialog(final Dialog parentComponent,
      final String withCancelButtonText, final String withApplyButtonText,
      final String withApplyOtherButtonText) {
        super(parentComponent);
        init(withCancelButtonText, withApplyButtonText,
          withApplyOtherButtonText);
        this.setSize(new Dimension(300, 300));
    }

    /**
     * This centers the dialog relative to the screen.
     * 
     */
    public void center() {
        Toolkit t = Toolkit.getDefaultToolkit();
        Dimension d = t.getScreenSize();
        // Integer halves of the free screen space: on a 1920 by 1080 screen a 300 by 300 dialog
        // lands at (810, 390), and a dialog larger than the screen gets negative coordinates.
        Point p = new Point((d.width - getWidth()) / 2, (d.height - getHeight())
          / 2);
        setLocation(p);
    }

    /**
     * This centers the dialog and then shows or hides it.
     * 
     * @param visible
     */
    public void setVisibleInCenter(final boolean visible) {
        // Centering first makes the position match the current size before the dialog appears;
        // because the dialog is modal, showing it blocks here until it is hidden.
        center();
        super.setVisible(visible);
    }

    /**
     * This method will force the focus on to the apply button, so that the
     * enter key fires it.
     */
    public void applyFocus() {
        // Also called later from the windowActivated handler set up in init, each time the window
        // is activated.
        applyButton.requestFocus();
    }

    public void addCenterComponent(JComponent component) {
        // BorderLayout holds one component per region, so a second call replaces the first center
        // component rather than adding beside it.
        pnlMain.add(component, BorderLayout.CENTER);
    }

    // If this method returns true the dialog will be closed with the
    // APPLIED result; if it returns false the dialog stays open.
    public abstract boolean onApply();

    public int getDialogResult() {
        return dialogResult;
    }

    /**
     * Private, so that only the button and close handlers set the result.
     */
    private void setDialogResult(final int value) {
        dialogResult = value;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public String getApplyButtonText() {
        return applyButtonText;
    }

    public String getApplyOtherButtonText() {
        return applyOtherButtonText;
    }

    /**
     * This shows the dialog in the center and, if requested, makes the apply
     * button the default button.
     */
    public void setVisible(final boolean b, boolean setApplyButtonWithFocus) {
        // The apply button becomes the root pane's default button, so that Enter fires it, only
        // when the dialog is being shown, focus was requested and an apply text exists; hiding
        // skips this and still goes through setVisibleInCenter.
        if (b == true && setApplyButtonWithFocus && getApplyButtonText() != null) {
            getRootPane().setDefaultButton(applyButton);
        }
        setVisibleInCenter(b);
    }

    private void handleApply() {
        // The result is set to APPLIED before onApply runs; if onApply returns false the dialog
        // stays open and the result stays APPLIED until another action changes it.
        setDialogResult(ModalDialog.APPLIED);
        if (onApply()) {
            setVisible(false);
        }
    }

    void handleCancel() {
        // Also reached from the window close box, since init disables the default close operation
        // and routes windowClosing here.
        setDialogResult(ModalDialog.CANCELLED);
        setVisible(false);
    }

    void handleApplyOther() {
        setDialogResult(ModalDialog.OTHER);
        setVisible(false);
    }

    protected void init(String withCancelButtonText,
      String withApplyButtonText, String withApplyOtherButtonText) {
        // Disabling the default close means that closing the window runs handleCancel, which
        // records CANCELLED and hides the dialog.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(final WindowEvent e) {
                handleCancel();
            }

            public void windowActivated(WindowEvent e) {
                // Deferred with invokeLater so that the focus request runs after the activation
                // event has been handled.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        applyFocus();
                    }
                });
            }
        });
        // Modal, so setVisible(true) blocks the caller until a handler hides the dialog.
        setModal(true);
        // The texts are stored before the tool bar is built because the button code below reads
        // them through the getters; changing them later with the setters does not relabel buttons
        // that already exist.
        setCancelButtonText(withCancelButtonText);
        setApplyButtonText(withApplyButtonText);
        setApplyOtherButtonText(withApplyOtherButtonText);
        pnlMain = new JPanel(new BorderLayout(2, 8));
        pnlMain.setBorder(new EmptyBorder(16, 16, 16, 16));
        this.getContentPane().setLayout(new BorderLayout(0, 0));
        this.getContentPane().add(pnlMain, BorderLayout.CENTER);

        // build the tool bar
        {
            pnlToolBar = new JPanel(new BorderLayout(0, 0));

            {
                // One grid column per non-null text: with the defaults Cancel, Ok and null, cols
                // is 2; with all three texts null it is 0, which GridLayout accepts because the
                // row count is 1.
                int cols = 0;
                if (getApplyOtherButtonText() != null) cols++;
                if (getApplyButtonText() != null) cols++;
                if (getCancelButtonText() != null) cols++;
                // Buttons are added left to right as cancel, apply, apply-other, with a 2 pixel
                // gap, and the group sits at the east end of the bar.
                JPanel wrapper = new JPanel(new GridLayout(1, cols, 2, 0));
                JButton btn = new JButton();
                if (getCancelButtonText() != null) {
                    btn.addActionListener(new CancelListener());
                    btn.setText(getCancelButtonText());
                    btn.setVisible(true);
                    wrapper.add(btn);
                }
                else {
                    btn.setVisible(false);
                }
                applyButton = new JButton();
                if (getApplyButtonText() != null) {
                    applyButton.addActionListener(new ApplyListener());
                    applyButton.setText(getApplyButtonText());
                    applyButton.setVisible(true);
                    wrapper.add(applyButton);
                }
                btn = new JButton();
                if (getApplyOtherButtonText() != null) {
                    btn.addActionListener(new ApplyOtherListener());
                    btn.setText(getApplyOtherButtonText());
                    btn.setVisible(true);
                    wrapper.add(btn);
                }
                else {
                    btn.setVisible(false);
                }
                pnlToolBar.add(wrapper, BorderLayout.EAST);
            }

            pnlMain.add(pnlToolBar, BorderLayout.SOUTH);
        }
    }

    public void addToolBarComponent(Component comp) {
        // The west region holds extra components beside the buttons; as BorderLayout keeps one
        // component per region, a second call replaces the first.
        pnlToolBar.add(comp, BorderLayout.WEST);
    }

    /**
     * Only stores the text, so it affects which buttons exist only when called before the tool bar
     * is built in init.
     */
    protected void setCancelButtonText(final String value) {
        cancelButtonText = value;
    }

    protected void setApplyButtonText(final String value) {
        applyButtonText = value;
    }

    protected void setApplyOtherButtonText(final String value) {
        applyOtherButtonText = value;
    }

    /**
     * Listener classes that forward each button press to its matching handler.
     */
    class ApplyListener implements ActionListener {
        public void actionPerformed(final ActionEvent e) {
            handleApply();
        }
    }

    class CancelListener implements ActionListener {
        public void actionPerformed(final ActionEvent e) {
            handleCancel();
        }
    }

    class ApplyOtherListener implements ActionListener {
        public void actionPerformed(final ActionEvent e) {
            handleApplyOther();
        }
    }

    private String applyButtonText = null;

    private String applyOtherButtonText = null;

    private String cancelButtonText = null;
    private JPanel pnlToolBar;

}
