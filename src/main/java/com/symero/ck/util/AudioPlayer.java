package com.symero.ck.util;

import java.io.File;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * AudioPlayer wraps asynchronous method calls to start and stop audio tracks.
 */
class AudioPlayer extends Timer {

  /**
   * Creates a player.
   */
  public AudioPlayer() {
    // Daemon timer thread, so a queued or looping clip does not keep the JVM running.
    super(true);
  }

  /**
   * Plays the given AudioClip.
   * @param withFile String file name of the AudioClip to play.
   * @param continuously boolean looping indicator.
   */
  public void play(String withFile, boolean continuously) {
    audioPlayerTask = new AudioPlayerTask(this,withFile,continuously);
    // Delay 0 runs the task at once on the timer thread. Only the latest task is kept for stop().
    super.schedule(audioPlayerTask,0);
  }

  /**
   * Plays the given AudioClip.
   * @param withUrl URL URL of the AudioClip to play.
   * @param continuously boolean looping indicator.
   */
  public void play(URL withUrl, boolean continuously) {
    audioPlayerTask = new AudioPlayerTask(this,withUrl,continuously);
    super.schedule(audioPlayerTask,0);
  }

  /**
   * Stops any AudioClips that have been begun to be played.
   */
  public void stop() {
    // A cancelled Timer cannot schedule again, so any later play call on this player throws
    // IllegalStateException. The flag also ends a looping task that is not the latest one.
    stopped = true;
    super.cancel();
    if(audioPlayerTask!=null) audioPlayerTask.cancel();
  }

  private AudioPlayerTask audioPlayerTask;
  private volatile boolean stopped;

  static class AudioPlayerTask extends TimerTask {

    /**
     * Creates a AudioPlayerTask.
     * @param withFile String file name to play.
     * @param withLoopContinuously boolean which sets whether it should be continuously looped.
     */
    public AudioPlayerTask(final AudioPlayer player, String withFile, boolean withLoopContinuously) {
      audioPlayer = player;
      // defaults
      audioClip = null;
      cancelled = false;
      loopContinuously = false;
      // set play source
      file = withFile;
      loopContinuously = withLoopContinuously;
    }

    /**
     * Creates a AudioPlayerTask.
     * @param withUrl URL URL to play.
     * @param withLoopContinuously boolean which sets whether it should be continuously looped.
     */
    public AudioPlayerTask(final AudioPlayer player, URL withUrl, boolean withLoopContinuously) {
      audioPlayer = player;
      // defaults
      audioClip = null;
      cancelled = false;
      loopContinuously = false;
      // set play source
      url = withUrl;
      loopContinuously = withLoopContinuously;
    }

    /**
     * Stop play.
     * @return boolean true of the canceling was succesful.
     */
    public boolean cancel() {
      // The flag is set first so a looping run() already in progress leaves its wait loop within
      // about 99 ms, and a clip played once is stopped here. TimerTask.cancel alone does not stop
      // a running task.
      cancelled = true;
      if(audioClip!=null) audioClip.stop();
      return super.cancel();
    }

    /**
     * Asynchronously runs the audio code.
     */
    public void run() {
      // retrieve the current thread
      Thread thread = Thread.currentThread();
      // decide from where it will come and load it
      try {
        AudioInputStream audioInputStream = null;
        if(file!=null) audioInputStream = AudioSystem.getAudioInputStream(new File(file));
        else if(url!=null) audioInputStream = AudioSystem.getAudioInputStream(url);
        // Neither file nor URL was set, so there is nothing to play.
        if(audioInputStream==null) return;
        AudioFormat format = audioInputStream.getFormat();
        // Buffer size is frame count times frame size, e.g. 44100 frames of 4 bytes gives 176400
        // bytes.
        DataLine.Info info = new DataLine.Info(Clip.class,format,(( int )audioInputStream.getFrameLength())*format.getFrameSize());
        if(!AudioSystem.isLineSupported(info)) { audioInputStream.close(); return; }
        audioClip = ( Clip )AudioSystem.getLine(info);
        audioClip.open(audioInputStream);
        // open() has read the whole stream into the clip, so the stream is closed at once.
        audioInputStream.close();
        if(loopContinuously) {
          audioClip.loop(Clip.LOOP_CONTINUOUSLY);
          // checks the loop stop boolean every 99 milliseconds
          try {
            // First pause gives the clip time to become active, so the isActive check below does
            // not end the loop before playback starts.
            Thread.sleep(99);
          }
          catch(Exception e) { }
          // Waits until the clip ends, cancel() sets cancelled, the player is stopped, or the sleep
          // is interrupted.
          while(audioClip.isActive()&&thread!=null&&(!cancelled)&&(!audioPlayer.stopped)) {
            try {
              Thread.sleep(99);
            }
            catch(Exception e) {
              break;
            }
          }
          audioClip.stop();
          audioClip.close();
        }
        else {
          // One-shot play returns at once and the clip plays on; its line is closed when it stops.
          final Clip clip = audioClip;
          audioClip.addLineListener(new LineListener() {
            public void update(LineEvent event) {
              if(event.getType()==LineEvent.Type.STOP) clip.close();
            }
          });
          audioClip.start();
        }
      }
      catch(Exception e) { }
    }

    private final AudioPlayer audioPlayer;
    String file;
    URL url;
    volatile Clip audioClip;
    volatile boolean cancelled;
    boolean loopContinuously;

  }
}
