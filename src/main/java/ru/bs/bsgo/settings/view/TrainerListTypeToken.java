package ru.bs.bsgo.settings.view;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.settings.model.item.TrainerInfoItem;

// Captures the generic list type for Gson deserialization
class TrainerListTypeToken extends TypeToken<ArrayList<TrainerInfoItem>> {
  final TrainerChangingActivity activity;

  /**
   * Subclassing records ArrayList<TrainerInfoItem> in the superclass signature, which getType
   * reads back at runtime.
   */
  TrainerListTypeToken(TrainerChangingActivity activity) {
    this.activity = activity;
  }
}
