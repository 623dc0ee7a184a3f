/*
 * Installs the DM4 look and feel through DmUI and checks its delegates, its icons, tool bar
 * listener handling and window centring.
 */
package com.dm.plaf.dm4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dm.ui.DmUI;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JToolBar;
import javax.swing.JWindow;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalToolBarUI;

import org.junit.Test;

public class Dm4LookAndFeelTest {

	@Test
	public void installsTheDm4LookAndFeel() {
		DmUI.setLookAndFeel(DmUI.LAF_DM4);
		assertTrue(UIManager.getLookAndFeel() instanceof Dm4LookAndFeel);
		assertTrue(new JButton("x").getUI() instanceof Dm4ButtonUI);
		assertTrue(new JComboBox().getUI() instanceof Dm4ComboBoxUI);
		assertTrue(new JToolBar().getUI() instanceof Dm4ToolBarUI);
		// a second tool bar keeps its drag listener when the first one's delegate is uninstalled
		JToolBar first = new JToolBar();
		JToolBar second = new JToolBar();
		// Counts the second bar's mouse listeners before the first bar's delegate is replaced.
		int listeners = second.getMouseListeners().length;
		first.setUI(new MetalToolBarUI());
		assertEquals(listeners, second.getMouseListeners().length);
		assertNotNull(UIManager.getIcon("OptionPane.warningIcon"));

		JWindow window = new JWindow();
		window.setSize(200, 100);
		DmUI.centerWindow(window);
		// Centring uses integer division: on a 1920-pixel-wide screen x is (1920 - 200) / 2 = 860.
		assertEquals((DmUI.getScreenSize().width - 200) / 2, window.getX());
		assertEquals((DmUI.getScreenSize().height - 100) / 2, window.getY());
		// Releases the window's native resources.
		window.dispose();
	}
}
