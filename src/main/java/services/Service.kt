package services

/** The app-wide service bound in the root Koin scope. */
interface Service

class DefaultService : Service
