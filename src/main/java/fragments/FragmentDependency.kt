package fragments

/** Key of a fragment's Koin scope. */
interface FragmentDependency

/** A service bound in a fragment's Koin scope. */
interface FragmentService
