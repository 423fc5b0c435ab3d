/*
 * The app's MIDlet, also the class that MusicPlayer loads its tracks through
 */
public class j extends javax.microedition.midlet.MIDlet {

	/*
	 * Starts the menu music at the default volume
	 */
	protected void startApp() {
		MusicPlayer.play("menu", 2);
	}

	/*
	 * Stops the music while paused
	 */
	protected void pauseApp() {
		MusicPlayer.stop();
	}

	/*
	 * Stops the music on exit
	 */
	protected void destroyApp(boolean unconditional) {
		MusicPlayer.stop();
	}
}
