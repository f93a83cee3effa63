/*
 * Serializable record that pairs an Exercise with an id, a type string and an int value. It
 * declares no constructor or setters, so the fields keep Java defaults unless set from outside the
 * methods here.
 */
package ru.bs.bsgo.training.model.item;

import java.io.Serializable;

public class ExerciseObject implements Serializable{
	private int id;
	private String type;
	private Exercise exercise;
	private int value;

	public Exercise getExercise() {
		return exercise;
	}

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Builds a one-line debug string: this object's fields, then the nested exercise's id,
		// image, sound, video, name, details and duration. It reads through exercise, so exercise
		// must be non-null when this is called.
		return "ID: "+this.id+" TYPE: "+this.type+" VALUE: "
				+this.value+"   --EX-- ID: "+this.exercise.getId()+" IMAGE: "
				+this.exercise.getImage()+" SOUND: "+this.exercise.getSound()
				+" VIDEO: "+this.exercise.getVideo()+" NAME: "+this.exercise.getName()
				+" DETAILS: "+this.exercise.getDetails()+" DURATION: "+this.exercise.getDuration();
	}
}
