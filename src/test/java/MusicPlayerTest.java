import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Test;

/*
 * The app's music, through j and MusicPlayer as the app joins them
 */
public class MusicPlayerTest {

	/*
	 * Resets MusicPlayer's static state
	 */
	@After
	public void reset() {
		MusicPlayer.stop();
	}

	/*
	 * A field that MusicPlayer holds
	 */
	static Object field(String name) throws Exception {
		java.lang.reflect.Field f = MusicPlayer.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	/*
	 * The player that MusicPlayer holds
	 */
	static Player player() throws Exception {
		return (Player) field("player");
	}

	/*
	 * Asserts that the held player is started and its media time moves on
	 */
	static Player assertPlaying() throws Exception {
		Player p = player();
		assertEquals(Player.STARTED, p.getState());
		long time = p.getMediaTime();
		Thread.sleep(300);
		assertTrue(p.getMediaTime() > time);
		return p;
	}

	/*
	 * The app's start plays the menu track; pause and exit close it
	 */
	@Test
	public void startPlaysMenuUntilPausedOrDestroyed() throws Exception {
		j app = new j();
		app.startApp();
		assertEquals("menu", field("currentTrack"));
		Player p = assertPlaying();
		app.pauseApp();
		assertEquals(Player.CLOSED, p.getState());
		app.startApp();
		p = assertPlaying();
		app.destroyApp(true);
		assertEquals(Player.CLOSED, p.getState());
	}

	/*
	 * Each track plays looped; a new one closes the old player
	 */
	@Test
	public void eachTrackPlaysLoopedAndReplacesTheOld() throws Exception {
		Player old = null;
		for (String track : new String[] {"menu", "fight", "mini", "game"}) {
			MusicPlayer.play(track, 2);
			Player p = assertPlaying();
			assertEquals(track, field("currentTrack"));
			if (old != null) assertEquals(Player.CLOSED, old.getState());
			old = p;
		}
		// Past the track's end it plays again
		Thread.sleep(2000);
		assertSame(old, assertPlaying());
	}

	/*
	 * A new volume keeps the player; volume 0 loads without starting
	 */
	@Test
	public void volumeKeepsThePlayerAndZeroDoesNotStart() throws Exception {
		MusicPlayer.play("game", 2);
		Player p = player();
		MusicPlayer.play("game", 3);
		assertSame(p, assertPlaying());
		Object control = field("volumeControl");
		MusicPlayer.play("game", 3);
		assertSame(control, field("volumeControl"));
		MusicPlayer.stop();
		MusicPlayer.play("game", 0);
		assertEquals(Player.REALIZED, player().getState());
	}

	/*
	 * Stop closes and clears, so the same track loads again
	 */
	@Test
	public void stopClosesAndClears() throws Exception {
		MusicPlayer.stop();
		MusicPlayer.play("mini", 2);
		Player p = player();
		MusicPlayer.stop();
		assertEquals(Player.CLOSED, p.getState());
		assertNull(player());
		MusicPlayer.play("mini", 2);
		assertNotSame(p, assertPlaying());
	}

	/*
	 * An unknown track name throws nothing to the caller
	 */
	@Test
	public void unknownTrackThrowsNothing() {
		MusicPlayer.play("none", 2);
	}
}
