/*
 * Background loop that counts recording time in 0.1 s steps every 100 ms while timerRunning is
 * true, asking the state handler to refresh the volume level after each step.
 */
package com.RallaLor.jywl.widget;

class RecordTimerTask
    implements Runnable
{

    RecordTimerTask(AudioRecordButton audiorecordbutton)
    {
        button = audiorecordbutton;
            }

    public void run()
    {
        while(button.timerRunning) 
        {
            try
            {
                Thread.sleep(100L);
                AudioRecordButton audiorecordbutton = button;
                audiorecordbutton.seconds = ((float)audiorecordbutton.seconds + 0.1F);
                button.stateHandler.sendEmptyMessage(273);
                // After about 600 ticks the total reaches 60. It is clamped to exactly 60, message
                // 275 is posted and the loop ends.
                if(button.seconds >= 60.0F)
                {
                    AudioRecordButton audiorecordbutton1 = button;
                    audiorecordbutton1.seconds = 60.0F;
                    button.stateHandler.sendEmptyMessage(275);
                    button.timerRunning = false;
                    break;
                }
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupt is only logged, and the loop keeps running while timerRunning stays
                // true.
                interruptedexception.printStackTrace();
            }
        }
    }

    final AudioRecordButton button;
}
