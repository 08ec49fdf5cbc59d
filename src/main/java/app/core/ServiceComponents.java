/*
 * Groups eight collaborators into one holder, from the process context to the log sink. Its final
 * fields, primary through octonary, take the constructor arguments in order and are exposed
 * directly.
 */
package app.core;

public final class ServiceComponents {
	public final ProcessContext primary;
	public final ConfigStore secondary;
	public final EventBus tertiary;
	public final TaskQueue quaternary;
	public final ResultHandler quinary;
	public final StateMachine senary;
	public final ClockSource septenary;
	public final LogSink octonary;

	public ServiceComponents(ProcessContext processContext, ConfigStore configStore, EventBus eventBus, TaskQueue taskQueue, ResultHandler resultHandler, StateMachine stateMachine, ClockSource clockSource, LogSink logSink) {
		primary = processContext;
		secondary = configStore;
		tertiary = eventBus;
		quaternary = taskQueue;
		quinary = resultHandler;
		senary = stateMachine;
		septenary = clockSource;
		octonary = logSink;
	}
}
