package ru.bs.bsgo.training.model.item;

/**
 * Declares no methods, so it only tags types such as ExerciseData.
 */
public interface TrainingUIData {
	/* маркерный интерфейс для данных элементов экрана тренировки */
}
