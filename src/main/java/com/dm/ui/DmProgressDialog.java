/*
 * Shows a modal progress dialog with a note label above a progress bar and hides itself once the
 * value reaches the maximum. Values are kept in synchronized fields and copied to the label and
 * bar on the event thread by updateView, so a worker thread can call setValue, step and setNote
 * while show blocks in another thread, as main does.
 */
package com.dm.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * <p>Title: dmini</p>
 * <p>Description: progress dialog</p>
 */

public class DmProgressDialog
    extends DmDialog
{
  private int min = 0;
  private int max = 100;
  private int value = 0;
  private String note = "begin";

  private JProgressBar progressBar;
  private JLabel noteLabel;

  /**
   * init dialog ui
   */
  protected void dmSetupUI()
  {
    // This runs from the DmDialog constructor before this class's field initializers, so min, max
    // and note still hold 0, 0 and null here and the bar gets that range; the initializers then
    // set the fields to 0, 100 and "begin" without touching the bar, and setMin and setMax bring
    // the two back in line.
    super.dmSetupUI();
    this.setModal(true);
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    JPanel contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(new BorderLayout(5, 10));
    // Adding to SOUTH of the outer panel makes its BorderLayout lay out this empty panel in place
    // of the bottom bar from DmDialog.
    JPanel parentContentPane = (JPanel) contentPane.getParent();
    parentContentPane.add(new JPanel(), BorderLayout.SOUTH); //a space

    //note label
    JPanel pNote = new JPanel();
    pNote.setLayout(new BorderLayout());
    noteLabel = new JLabel(note);
    pNote.add(noteLabel, BorderLayout.CENTER);
    pNote.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    //progess bar
    JPanel pBar = new JPanel();
    progressBar = new JProgressBar(min, max);
    pBar.setLayout(new BorderLayout());
    pBar.add(progressBar, BorderLayout.CENTER);
    pBar.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    contentPane.setLayout(new GridLayout(2, 1));
    contentPane.add(pNote);
    contentPane.add(pBar);
    contentPane.setPreferredSize(new Dimension(250, 100));
    pack();
    DmUI.centerWindow(this);
  }

  public synchronized int getMax()
  {
    return max;
  }

  public synchronized int getMin()
  {
    return min;
  }

  public synchronized int getValue()
  {
    return value;
  }

  public synchronized void setMax(int max)
  {
    this.max = max;
    progressBar.setMaximum(max);
  }

  public synchronized void setMin(int min)
  {
    this.min = min;
    progressBar.setMinimum(min);
  }

  public synchronized void setValue(int value)
  {
    // Values above max are cut to max, so with max 100 setValue(150) stores 100 and hides the
    // dialog; values below min are stored as given.
    if (value > max)
      value = max;
    this.value = value;
    updateView();
    if (value >= max)
      this.setVisible(false);
  }

  /**
   * advance the value by the given step
   * @param step int
   */
  public synchronized void step(int step)
  {
    // Same clamp and hide rule as setValue, applied to the running total: value 95 and step(10)
    // with max 100 give 100.
    this.value += step;
    if (value > max)
      value = max;
    updateView();
    if (value >= max)
      this.setVisible(false);

  }

  /**
   * set note
   * @param note String
   */
  public void setNote(String note)
  {
    this.note = note;
    updateView();
  }

  /**
   * update view
   */
  private void updateView()
  {
    // The runnable reads note and value when it runs on the event thread, so it shows the latest
    // values, not those at the time of the call.
    Runnable r = new Runnable()
    {
      public void run()
      {
        noteLabel.setText(note);
        progressBar.setValue(value);
      }
    };
    SwingUtilities.invokeLater(r);
  }

  public static void main(String[] args) throws Exception
  {
    final DmProgressDialog dlg = new DmProgressDialog();

    Thread t = new Thread("demo")
    {
      public void run()
      {
        int delta = dlg.getMin();
        while (delta < dlg.getMax())
        {
          delta++;
          dlg.setNote("value = " + delta);
          dlg.setValue(delta);
          try
          {
            Thread.sleep(5);
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }
        }
      }
    };
    dlg.setMin(0);
    dlg.setMax(1000);
    t.start();
    System.out.println("task is begin");
    dlg.pack();
    // show blocks because the dialog is modal and returns once the worker's setValue(1000) hides
    // it, after which the demo exits.
    dlg.show();
    System.out.println("task is complete");
    System.exit(0);
  }

}
