public final class MusicPlayer {

	/*
	 *  The MIDI player object
	 */
	private static javax.microedition.media.Player player;
	
	/*
	 * The volume control of the player
	 */
	private static javax.microedition.media.control.VolumeControl volumeControl;
	
    /*
     * Track selected
     */
    private static String currentTrack;
    
    /*
     * Volume selected (by default is "2")
     */
    private static int volume = 2;
    
    /* 
     * Loads specified track from the JAR file
     */
    private static void loadTrack(String track){
    	
    	// Set current track
    	currentTrack = track;
    	
    	// If the load fails, the track and the closed player are cleared again, so a repeat call
    	// loads anew.
    	try {
        	
			// Paths starting with "/" are looked up from the JAR root, so this class only serves
			// as the resource loader.
			Class c = Class.forName("j");
	    	
	    	java.io.InputStream is = null;
	    	
	    	if(track.equals("menu")) is = c.getResourceAsStream("/menu.mid");
	    	else if(track.equals("fight")) is = c.getResourceAsStream("/fight.mid");
	    	else if(track.equals("mini")) is = c.getResourceAsStream("/mini.mid");
	    	else if(track.equals("game")) is = c.getResourceAsStream("/game.mid");

			// Create player from inputstream
			player = javax.microedition.media.Manager.createPlayer(is, "audio/midi");
			
		} catch (Exception e){
			// Clear track and player and return if exception occurs
			currentTrack = "";
			player = null;
			return;
		}
    	    	
    }
    
    /*
     * Static function to initialize the MIDI player and set loop mode
     */
    public static final void play(String track, int vol) {

    	try {
    		
			// If track is the same as the currentTrack
			// and volume isn't changed, return.
			if(track.equals(currentTrack) && vol == volume) return;
			
			// That means that something has changed. Close
			// the player and load the new track, if selected
			// track is different from the current
			if(!track.equals(currentTrack)){
				
				// Close player if working
				if(player != null) player.close();
				
				// Load track
				loadTrack(track);
				
				// Set player to loop mode
				player.setLoopCount(-1);
				
			}
			
			if(vol != volume){
				
				volume = vol;
			}
			

			// Activate player
			player.realize();
			
			// Get volume control from player
			volumeControl = (javax.microedition.media.control.VolumeControl) player.getControl("VolumeControl");
	        
			// Set new volume to player
			if (volumeControl != null) volumeControl.setLevel(volume * 33); 
			
			// If volume 0 doesn't activate player
			if(volume != 0) player.start();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
			
    }

    /*
     * Stop music
     */
    public static final void stop(){
    	
    	try {
			// With no player this throws, so the fields below keep their values.
			player.close();
			player = null;
			volumeControl = null;
			// Clearing the track forces the next play call to load, even for the same name.
			currentTrack = "";
		} catch (Exception e) {
			// Ignore errors, e.g. when no player exists
		}
    	
    }
    
}
