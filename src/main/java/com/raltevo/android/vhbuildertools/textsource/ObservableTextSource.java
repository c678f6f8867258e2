/*
 * Exposes a title synchronously, a message as an asynchronous Task, and observer registration.
 * Observer declares no methods.
 */
package com.raltevo.android.vhbuildertools.textsource;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface ObservableTextSource {

	public void addObserver(Observer observer);

	public String getTitle();
	
	@NonNull
	public Task<String> getMessage();


	public interface Observer {
		
	}

}
