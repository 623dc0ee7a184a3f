/*
 * Tests that DmHelp and DmHelpManager pass their static calls to whichever broker is installed. A
 * broker can be loaded by class name, and a name that is not a broker or does not exist is
 * ignored. Exceptions from a broker become false or null, and a built-in tracking button is used
 * instead. The broker is shared static state, so it is reset after every test.
 */
package com.dm.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.After;
import org.junit.Test;

public class DmHelpTest {

	/** a broker that records what it is asked to show */
	public static class RecordingBroker extends DmEmptyHelpBroker {
		/**
		 * Public so the test can read back the last id and button the broker was handed.
		 */
		public Object shown;
		public AbstractButton button;

		public boolean showID(Object helpID) {
			shown = helpID;
			return true;
		}

		public boolean enableHelpOnButton(AbstractButton component, Object helpID) {
			button = component;
			shown = helpID;
			return true;
		}
	}

	/** a broker that fails on every call */
	public static class FailingBroker extends DmEmptyHelpBroker {
		public boolean showID(Object helpID) {
			// Throws instead of answering, to check that DmHelp catches runtime exceptions from a
			// broker.
			throw new IllegalStateException("no help");
		}

		public Object getDefaultHelpID() {
			throw new IllegalStateException("no help");
		}

		public JButton getTrackingButton() {
			throw new IllegalStateException("no help");
		}

		public boolean enableHelp(Component component, Object helpID) {
			throw new IllegalStateException("no help");
		}
	}

	@After
	public void restoreDefaultBroker() {
		// Without this reset, a broker installed by one test would answer the static calls of the
		// next.
		DmHelp.setHelpBroker(new DmEmptyHelpBroker());
	}

	@Test
	public void loadedBrokerReceivesTheStaticCalls() {
		// The empty broker is installed, so the calls answer false and null.
		assertFalse(DmHelpManager.showID("intro"));
		assertNull(DmHelpManager.getDefaultHelpID());

		DmHelpBroker broker = DmHelp.loadHelpBroker(RecordingBroker.class.getName());
		assertTrue(broker instanceof RecordingBroker);
		assertSame(broker, DmHelp.getHelpBroker());
		assertTrue(DmHelpManager.showID("intro"));
		assertEquals("intro", ((RecordingBroker) broker).shown);
		JButton button = new JButton();
		assertTrue(DmHelp.enableHelpOnButton(button, "dialog"));
		assertSame(button, ((RecordingBroker) broker).button);
	}

	@Test
	public void classThatIsNoBrokerKeepsTheCurrentOne() {
		DmHelpBroker current = DmHelp.getHelpBroker();
		// Object loads but is not a broker, and NoSuchBroker does not load; both return null and
		// leave the current broker in place.
		assertNull(DmHelp.loadHelpBroker("java.lang.Object"));
		assertNull(DmHelp.loadHelpBroker("com.dm.help.NoSuchBroker"));
		assertSame(current, DmHelp.getHelpBroker());
	}

	@Test
	public void failingBrokerAnswersFalseAndTrackingButtonFallsBack() {
		DmHelp.setHelpBroker(new FailingBroker());
		assertFalse(DmHelp.showID("intro"));
		assertFalse(DmHelp.enableHelp(new JButton(), "intro"));
		assertNull(DmHelp.getDefaultHelpID());

		// Even when the broker throws, a tracking button comes back with its own 16-pixel icon.
		JButton tracking = DmHelp.getTrackingButton();
		assertNotNull(tracking.getIcon());
		assertEquals(16, tracking.getIcon().getIconWidth());
	}
}
