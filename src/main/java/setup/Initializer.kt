package setup

/** Handed to LogicActivity.setupInitializer once the activity has its view and helper. */
class Initializer
